/*
 * Tests the launch paths. Logged out, the splash ends on register with the activity inactive;
 * logged in, it ends on HomePage and active. An installed-style launch shows the permission page
 * or, with the privacy flag false, the privacy dialog, whose consent sets the flag. It also times
 * the launch without a location fix and checks that home switches tabs both by a route's @ suffix
 * and by the bottom bar.
 */
package app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import app.TestApp;
import app.api.ViewIds;
import app.common.LoginStorage;
import com.garrerix.android.R;
import com.garrerix.android.widget.CusBottomBar;
import com.garrerix.android.features.home.MainActivity;

/** The program's start: MainActivity hosts the route table, opens the splash first, and home shows its tabs. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launchGoesFromTheSplashToRegisterWhenLoggedOut() {
        TestApp.loggedOut();
        MainActivity activity = TestApp.launch();
        assertTrue(activity.getNavigationHost().getCurrent() != null);
        assertEquals("register", activity.getNavigationHost().getCurrentRoute().getPath());
        // isActive stays false while no one is logged in.
        assertTrue(!activity.isActive);
    }

    @Test
    public void launchWithoutThePermissionsAsksForThemOnTheSplash() {
        // With the privacy flag true and no preparedDevice, the launch is expected to stop at the
        // permission page.
        LoginStorage.getStore().putBoolean("privacy_show", true);
        MainActivity activity = TestApp.launchAsInstalled();
        TestApp.settle(activity, "appPermissionRequest", 5_000);
    }

    @Test
    public void privacyConsentAtTheFirstStartLetsTheLaunchGoOn() {
        TestApp.loggedOut();
        // With the device prepared and the flag false, the privacy dialog is where the launch must
        // stop.
        TestApp.preparedDevice();
        LoginStorage.getStore().putBoolean("privacy_show", false);
        MainActivity activity = TestApp.launchAsInstalled();
        TestApp.settle(activity, "privacyConfirm", 5_000);
        PrivacyDialog dialog = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PrivacyDialog) dialog = (PrivacyDialog) f;
        }
        assertNotNull(dialog);
        // the terms and privacy links are drawn in their own colour (black), not the text's
        TextView content = dialog.requireDialog().findViewById(ViewIds.contentTextView);
        ClickableSpan[] links = ((Spanned) content.getText()).getSpans(0, content.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            TextPaint paint = new TextPaint();
            paint.setColor(Color.GRAY);
            // updateDrawState sets the link colour over the paint's gray; black afterwards shows
            // each link applies its own colour.
            link.updateDrawState(paint);
            assertEquals(Color.BLACK, paint.getColor());
        }
        dialog.requireDialog().findViewById(ViewIds.agree).performClick();
        TestApp.settle(activity, "register", 20_000);
        // Agreeing stores true, the value under which the launch does not stop at this dialog.
        assertTrue(LoginStorage.getStore().getBoolean("privacy_show", false));
    }

    @Test
    public void launchOpensHomeForALoggedInUser() {
        TestApp.loggedInUser();
        MainActivity activity = TestApp.launch();
        assertTrue(activity.getNavigationHost().getCurrent() instanceof HomePage);
        assertTrue(activity.isActive);
    }

    /** On a device without a location fix the launch does not wait for one (the fetcher's 10 s time-out) before home. */
    @Test
    public void launchReachesHomeWithoutWaitingForALocationFix() {
        TestApp.loggedInUser();
        ShadowChoreographer.setPaused(true); // frames follow the clock (no animation moves it on)
        TestApp.preparedDevice();
        // Uptime under 10 000 ms after the launch shows home came before a 10 s wait could have
        // ended.
        long start = SystemClock.uptimeMillis();
        MainActivity activity = TestApp.launchAsInstalled();
        TestApp.await("home", () -> activity.getNavigationHost().getCurrent() instanceof HomePage);
        assertTrue(SystemClock.uptimeMillis() - start < 10_000);
    }

    @Test
    public void homeSwitchesTabsByRouteAndMenu() {
        MainActivity activity = TestApp.launch();
        // The part after @ picks the tab: "/home@chat" opens home with chat selected.
        Fragment page = TestApp.open(activity, "/home@chat");
        assertTrue(page instanceof HomePage);
        HomePage home = (HomePage) page;
        assertEquals("chat", home.selectedTab);
        assertNotNull(home.getChildFragmentManager().findFragmentByTag("chat"));
        CusBottomBar menu = home.requireView().findViewById(R.id.bottomBar);
        // Tapping the "me" item keeps chat as a hidden child fragment rather than removing it.
        menu.findItemView("me").performClick();
        TestApp.idle();
        assertEquals("me", home.selectedTab);
        assertTrue(home.getChildFragmentManager().findFragmentByTag("chat").isHidden());
        assertTrue(home.getChildFragmentManager().findFragmentByTag("me").isVisible());
    }
}
