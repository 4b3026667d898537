package app.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.TestApp;
import app.api.ViewIds;
import app.chat.wantchat.WantChatPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** The want-chat page (route wantChat): the men who became VIP lately, and say-hi to one of them or to all at once. */
@RunWith(RobolectricTestRunner.class)
public class WantChatTest {
    /**
     * Built for each test instance, before any test body runs.
     */
    private final User me = TestApp.loggedInUser();
    private final StubServers s = TestApp.servers();
    /**
     * man, activity and page are set by pageWithTheVipMan. awaitGreeted and rowOf's caller read
     * them, so pageWithTheVipMan must run first.
     */
    private User man;
    private MainActivity activity;
    private Fragment page;

    @Test
    public void theRecentVipMenAreListedAndGreetedAtOnce() throws Exception {
        RecyclerView list = pageWithTheVipMan();
        // The all-at-once button opens an editSayHiAlert.
        page.requireView().findViewById(R.id.sayHiToAll).performClick();
        Fragment alert = TestApp.waitFor(activity, "editSayHiAlert", 5_000);
        // The test expects the greeting to go out after the alert's negative button is tapped.
        alert.requireView().findViewById(ViewIds.negative).performClick();
        awaitGreeted();
    }

    @Test
    public void aRowsSayHiGreetsThatManFromWhereIAm() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Location permissions are granted before the page opens, so the page can read the
        // simulated fix.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider must be enabled for the simulated location to be delivered.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // Stamps the fix with the current time.
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        RecyclerView list = pageWithTheVipMan();
        // Other tests' VIP men may be listed too: the row of this one (the newest account is listed last).
        TestApp.await("the VIP man's row is not shown", () -> {
            // Scrolls to the last item on each poll, because only attached rows are children and
            // the man's row is expected last.
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            // rowOf searches only attached rows, so this stays false until the scroll brings his
            // row on screen.
            return rowOf(list, man.nickname) != null;
        });
        rowOf(list, man.nickname).findViewById(R.id.sayhiToChatSvgaImage).performClick();
        awaitGreeted();
    }

    /** I am a woman; a man who is VIP is listed on the opened page (its list returned). */
    private RecyclerView pageWithTheVipMan() throws Exception {
        // Account fields are changed while holding the accounts lock, the same lock this test's
        // other account reads and changes use.
        synchronized (s.accounts) {
            me.sex = 2;
            man = s.accounts.create();
            man.nickname = "会员" + man.id;
            man.sex = 1;
            man.registered = true;
            // 86_400_000 ms is 24 hours, so VIP status lasts until a day from now.
            man.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        activity = TestApp.launch();
        page = TestApp.open(activity, "wantChat");
        // Confirms that the route opened the want-chat page class.
        assertTrue(page instanceof WantChatPage);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Waits for at least one row, which need not be the man's.
        TestApp.await("the VIP man is not listed", () -> list.getChildCount() > 0);
        return list;
    }

    private void awaitGreeted() {
        // Polls until the accounts record a say-hi from me to the man.
        TestApp.await("the man was not greeted", () -> s.accounts.saidHi(me, man));
    }

    /**
     * Returns the first attached row with a descendant whose text contains the given text (case is
     * ignored), or null if none does.
     */
    private static View rowOf(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // A new list for each row, so a match found belongs to that row only.
            java.util.ArrayList<View> found = new java.util.ArrayList<>();
            list.getChildAt(i).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            if (!found.isEmpty()) return list.getChildAt(i);
        }
        return null;
    }
}
