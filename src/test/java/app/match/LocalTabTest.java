/*
 * Tests the home page's local tab against the test servers. A user is logged in through the field
 * initializer. Users meant to appear are created in Accounts under its lock before the activity
 * launches. Each test opens /home@local and then polls until a list row, a broadcast line or a
 * route shows up. One test pushes an LED message through the IM server once the user is online.
 * Another fills in profile fields, then follows the mission button to the album editor.
 */
package app.match;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.airbnb.epoxy.EpoxyModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.drawable.refresh.BaseRefreshListPage;
import app.home.HomePage;
import app.match.recommend.MatchRecommendFemaleEpoxyModel;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import pb.Default;
import stubs.server.Accounts;
import stubs.server.ImServer;
import stubs.server.User;

/** The local tab (home/local, MatchPage): its lists show the stand-in server's users, and a row opens the user. */
@RunWith(RobolectricTestRunner.class)
public class LocalTabTest {
    /**
     * Initialized in declaration order, so the logged-in user exists before Accounts is read.
     */
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;

    /**
     * Creates a registered user with sex 2, age 23 and the given nickname, all under the Accounts
     * lock. The user then exists on the server before the list loads.
     */
    private User woman(String name) {
        synchronized (accounts) {
            User u = accounts.create();
            u.nickname = name;
            u.sex = 2;
            u.age = 23;
            u.registered = true;
            return u;
        }
    }

    /** Opens home@local and returns the list page of the tab pager that is of [type], once it is shown. */
    private <T extends BaseRefreshListPage> T openList(Class<T> type) {
        MainActivity activity = TestApp.launch();
        HomePage home = (HomePage) TestApp.open(activity, "/home@local");
        // The tab is a child of HomePage tagged "local", and the assertion requires it to be a
        // MatchPage.
        Fragment local = home.getChildFragmentManager().findFragmentByTag("local");
        assertTrue(local instanceof MatchPage);
        // A one-slot array lets the polling lambda hand out the page it found.
        Object[] found = new Object[1];
        await(() -> {
            // Each poll rescans the tab's child fragments. Only a visible instance of the
            // requested type counts, and if several match, the last one wins.
            for (Fragment f : local.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) found[0] = f;
            }
            return found[0] != null;
        });
        return type.cast(found[0]);
    }

    @Test
    public void recommendListShowsTheServersUsersAndARowOpensTheUser() {
        User her = woman("推荐的她");
        MatchRecommendFemaleFragment list = openList(MatchRecommendFemaleFragment.class);
        MatchRecommendFemaleEpoxyModel[] row = new MatchRecommendFemaleEpoxyModel[1];
        await(() -> {
            for (EpoxyModel<?> m : list.getController().getAdapter().getCopyOfModels()) {
                // Rows are matched by userId rather than by position, so other users in the list
                // do not matter.
                if (m instanceof MatchRecommendFemaleEpoxyModel && ((MatchRecommendFemaleEpoxyModel) m).userId == her.id) {
                    row[0] = (MatchRecommendFemaleEpoxyModel) m;
                }
            }
            return row[0] != null;
        });
        // Runs the row's root click action directly, the same action a tap on the row runs, then
        // waits for the user route.
        row[0].rootClickAction.invoke();
        TestApp.waitFor((MainActivity) list.requireActivity(), "user", 10_000);
    }

    /** A LED broadcast that reaches the IM connection shows on the tab's strip. */
    @Test
    public void aLedBroadcastShowsOnTheStrip() {
        MainActivity activity = TestApp.launch();
        HomePage home = (HomePage) TestApp.open(activity, "/home@local");
        ViewGroup strip = home.getChildFragmentManager().findFragmentByTag("local").requireView().findViewById(R.id.broadcastView);
        ImServer im = (ImServer) TestApp.servers().im;
        // The broadcast is sent only once the IM server counts me as online, so it has my
        // connection to go to.
        await(() -> im.isOnline(me.id));
        im.ledBroadcast(Default.LedBroadcastMessage.newBuilder().setContent("恭喜上榜").setLockTime(3).build());
        // Scans every child of the strip, because the message can sit at any position among the
        // broadcast items.
        TestApp.await("no line", () -> {
            for (int i = 0; i < strip.getChildCount(); i++) {
                if ("恭喜上榜".contentEquals(((TextView) strip.getChildAt(i).findViewById(R.id.broadcast_item_content)).getText())) return true;
            }
            return false;
        });
    }

    /** The mission button -> mission: the first open task, 上传相册, opens the album editor. */
    @Test
    public void uploadAlbumTaskOpensTheAlbumEditor() {
        // Fills in avatar, about and occupation before launch; after that, the mission page's
        // bottom button is expected to lead to editGallery.
        synchronized (accounts) {
            me.avatar = "avatar.jpg";
            me.about = "爱旅行";
            me.occupation = "设计师";
        }
        MainActivity activity = TestApp.launch();
        HomePage home = (HomePage) TestApp.open(activity, "/home@local");
        home.getChildFragmentManager().findFragmentByTag("local").requireView().findViewById(R.id.missionFab).performClick();
        TestApp.await("no task centre", () -> "mission".equals(activity.getNavigationHost().getCurrentRoute().getPath()));
        activity.getSupportFragmentManager().findFragmentByTag("mission").requireView().findViewById(R.id.bottomBtn).performClick();
        TestApp.waitFor(activity, "editGallery", 5_000);
    }

    /**
     * Waits up to 10 s of wall time. Each round advances TestApp by 100, checks the deadline, then
     * sleeps 20 ms.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean()) {
            TestApp.run(100);
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
