/*
 * Tests for the relationship route. Each test seeds follow or like relations in the server's
 * accounts and opens the route at one tab path, such as follow, friends, wholikeme or favorite. It
 * then waits until that tab's list page shows an exact number of rows. The openTab helper launches
 * MainActivity, navigates, and polls the route page's child fragments through await. Await drives
 * the main looper and also sleeps in real time, so answers from elsewhere can arrive. Tests with
 * no assertion of their own still fail, through await's timeout, if the row count is never
 * reached.
 */
package app.relationship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ViewIds;
import app.drawable.refresh.BaseRefreshListPage;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.Accounts;
import stubs.server.User;

/** The relationship route and its tabs (follow, friends, who likes me, favourites) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class RelationshipPagesTest {
    /**
     * JUnit builds a new instance for each test method, so these fields are evaluated again for
     * every test.
     */
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;

    private User other(String name) {
        // Creation and field writes happen under the accounts lock, like every other access to
        // accounts in this class.
        synchronized (accounts) {
            User u = accounts.create();
            u.nickname = name;
            u.sex = 2;
            u.age = 22;
            u.registered = true;
            return u;
        }
    }

    /** Opens relationship@tab and returns the tab's list page once it shows [rows] rows. */
    private <T extends BaseRefreshListPage> T openTab(String tab, Class<T> type, int rows) {
        MainActivity activity = TestApp.launch();
        activity.getNavigationHost().navigate("/relationship@" + tab, null, null, null);
        Fragment page = TestApp.settle(activity, "relationship", 10_000);
        assertTrue(page instanceof RelationshipPage);
        // The one-element array gives the lambda somewhere to store its result, because a lambda
        // can only capture effectively final locals. The cast to T[] is unchecked, and it holds
        // because T erases to BaseRefreshListPage.
        T[] list = (T[]) new BaseRefreshListPage[1];
        await(() -> {
            // Every poll scans all child fragments. Only a visible instance of the requested type
            // is kept, and the last match wins.
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.isVisible()) list[0] = type.cast(f);
            }
            // Finding the page is not enough: the adapter must hold exactly rows items. With rows
            // = 0, the wait ends on an empty list.
            return list[0] != null && list[0].getController().getAdapter().getItemCount() == rows;
        });
        return list[0];
    }

    @Test
    public void followTabListsTheUsersIFollow() {
        User a = other("关注的人");
        synchronized (accounts) {
            accounts.follow(me, a, true);
        }
        openTab("follow", FollowPage.class, 1);
    }

    @Test
    public void friendsTabListsMutualLikes() {
        // This builds one mutual like (me and a) and one one-way like (b to me), so a friends list
        // of mutual likes has exactly 1 row.
        User a = other("好友"), b = other("只喜欢我");
        synchronized (accounts) {
            accounts.like(me, a, true);
            accounts.like(a, me, true);
            accounts.like(b, me, true);
        }
        openTab("friends", FriendListPage.class, 1);
    }

    @Test
    public void whoLikesMeDimsForNonVipAndLoadsMore() {
        // 21 users like me. The first page must show 20 rows, and the load-more call must bring
        // the count to 21.
        for (int i = 0; i < 21; i++) {
            User u = other("喜欢我" + i);
            synchronized (accounts) {
                accounts.like(u, me, true);
            }
        }
        WhoLikeMeListPage page = openTab("wholikeme", WhoLikeMeListPage.class, 20);
        // Not a VIP: the users who like me are shown dimmed.
        assertTrue(((WhoLikeMeEpoxyModel) page.getController().getAdapter().getCopyOfModels().get(0)).showDimImage);
        // The load-more job runs: the 21st user is appended to the first page.
        page.onLoadMore(page.requireView().findViewById(com.garrerix.android.R.id.refresher));
        await(() -> page.getController().getAdapter().getItemCount() == 21);
    }

    @Test
    public void favouriteTabListsTheUsersILike() {
        User a = other("我喜欢的");
        synchronized (accounts) {
            accounts.like(me, a, true);
        }
        openTab("favorite", ILikeListPage.class, 1);
    }

    @Test
    public void emptyListShowsTheEmptyView() {
        // No relations are seeded, so the favourite list settles at 0 rows before the empty view
        // is checked.
        ILikeListPage page = openTab("favorite", ILikeListPage.class, 0);
        await(() -> page.requireView().findViewById(ViewIds.emptyView).getVisibility() == View.VISIBLE);
        TextView message = page.requireView().findViewById(ViewIds.noDataMessageTextView);
        assertEquals(page.getString(com.garrerix.android.R.string.no_friends), message.getText().toString());
    }

    @Test
    public void eachTabPathSelectsItsOwnTab() {
        MainActivity activity = TestApp.launch();
        activity.getNavigationHost().navigate("/relationship@wholikeme", null, null, null);
        // The tab views are compared by identity with selectedTab. The wholikeme path is expected
        // at index 2, friends at 1, and favorite at 3.
        RelationshipPage page = (RelationshipPage) TestApp.settle(activity, "relationship", 10_000);
        await(() -> page.selectedTab != null);
        assertEquals(page.getTabViews()[2], page.selectedTab);
        // The tab is switched through navigateToSub rather than a new route, and each switch is
        // awaited because selectedTab changes asynchronously.
        page.navigateToSub("friends");
        await(() -> page.selectedTab == page.getTabViews()[1]);
        page.navigateToSub("favorite");
        await(() -> page.selectedTab == page.getTabViews()[3]);
    }

    /**
     * The wait polls the condition with a wall-clock limit of 15 seconds and throws AssertionError
     * once the limit passes. Each round first advances Robolectric's main looper by 100 ms, so
     * delayed posts run, and then sleeps 20 ms of real time.
     */
    private static void await(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached in time");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure instead of being swallowed.
                throw new AssertionError(e);
            }
        }
    }
}
