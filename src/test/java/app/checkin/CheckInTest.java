/*
 * Drives the daily check-in end to end: with today's check-ins cleared on the stub account, an
 * installed-style launch must offer the check-in dialog, and tapping it records today, adds one
 * point and returns to home. A second test opens the success dialog directly by route and checks
 * where each argument is shown.
 */
package app.checkin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The daily check-in: the home's pop-up queue offers it until the account checked in today. */
@RunWith(RobolectricTestRunner.class)
public class CheckInTest {

    @Test
    public void homeOffersTheCheckInUntilTheAccountCheckedIn() {
        StubServers s = TestApp.servers();
        User u = TestApp.loggedInUser();
        // Clearing under the accounts monitor, as every stub access here does, leaves no check-in
        // for today, so the launch has a reason to offer the dialog.
        synchronized (s.accounts) {
            u.checkIns.clear();
        }
        TestApp.preparedDevice();
        MainActivity activity = TestApp.launchAsInstalled();
        Fragment dialog = TestApp.settle(activity, "checkIn", 20_000);

        dialog.requireView().findViewById(ViewIds.checkIn).performClick();
        TestApp.settle(activity, "home", 10_000);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        synchronized (s.accounts) {
            assertTrue(u.checkIns.contains(LocalDate.now()));
            assertEquals(1, u.score);
        }
    }

    @Test
    public void successDialogShowsItsTitleAboveTheReward() {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        Map<String, Object> args = new HashMap<>();
        args.put("dialog_title", "签到成功");
        args.put("title", "+1积分");
        // The keys cross over: "dialog_title" fills titleTextView while "title" fills
        // todayCheckInRewards, as the two asserts below check.
        activity.getNavigationHost().navigate("checkInSuccess", args, null, null);
        TestApp.idle();
        Fragment dialog = activity.getNavigationHost().getCurrent();
        assertEquals("签到成功", ((TextView) dialog.requireView().findViewById(ViewIds.titleTextView)).getText().toString());
        assertEquals("+1积分", ((TextView) dialog.requireView().findViewById(ViewIds.todayCheckInRewards)).getText().toString());
    }
}
