package app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.TestApp;
import app.session.chat.whoseeme.WhoSeeMeFragment;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** Who saw me (route whoSeeMe): the users who opened my page; a man sees them plainly and opens them only as a VIP. */
@RunWith(RobolectricTestRunner.class)
public class WhoSeeMeTest {
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();
    private MainActivity activity;

    @Test
    public void aVipSeesWhoVisitedAndOpensHerPage() {
        synchronized (servers.accounts) {
            me.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        View row = visitorRow();
        assertEquals(View.VISIBLE, row.findViewById(R.id.sayhiToChatSvgaImage).getVisibility());
        // the visit count shows in one place only: below the name on a VIP's plain row
        assertEquals(View.VISIBLE, row.findViewById(R.id.viewCountsBottom).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.viewCountsRight).getVisibility());
        row.performClick();
        TestApp.waitFor(activity, "user", 10_000);
    }

    @Test
    public void withoutVipTheRowsAreBlurredAndATapOpensTheCharge() {
        View row = visitorRow();
        assertEquals(View.GONE, row.findViewById(R.id.sayhiToChatSvgaImage).getVisibility());
        row.performClick();
        TestApp.waitFor(activity, "chargeVip", 10_000);
        activity.onBackPressed();
        TestApp.waitFor(activity, "whoSeeMe", 10_000);
        synchronized (servers.accounts) {
            assertFalse(me.vip());
        }
    }

    /** A woman opened my page (the stand-in records the visit); the list page (the chat tab's 谁看过我) shows her row, returned. */
    private View visitorRow() {
        User her;
        synchronized (servers.accounts) {
            her = servers.accounts.create();
            her.nickname = "访客" + her.id;
            her.sex = 2;
            her.registered = true;
            servers.accounts.visit(her, me);
        }
        activity = TestApp.launch();
        // The chat tab's top menu (the layout config's chat top items) holds 谁看过我.
        activity.getNavigationHost().navigate("home@chat", null, null, null);
        TestApp.await(() -> activity.findViewById(android.R.id.content).findViewWithTag("whoSeeMe") != null);
        activity.findViewById(android.R.id.content).findViewWithTag("whoSeeMe").performClick();
        Fragment page = TestApp.waitFor(activity, "whoSeeMe", 10_000);
        assertTrue(page instanceof WhoSeeMeFragment);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        String name = her.nickname;
        TestApp.await(() -> list.getChildCount() == 1
                && name.equals(((TextView) list.getChildAt(0).findViewById(R.id.nickname)).getText().toString()));
        return list.getChildAt(0);
    }
}
