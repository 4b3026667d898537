/*
 * Exercises the discover tab's recommend feed. Each test seeds authors and feeds in the stub
 * server, launches into the discover tab and waits until the first page is bound. It then taps
 * rows and checks both the adapter and the server's like state. Stub data is read and written only
 * while holding the accounts monitor, and await polls these checks while running the app loop; a
 * logout after each test stops the session's background work.
 */
package app.discover.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.TestApp;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.Accounts;
import stubs.server.StubServers;
import stubs.server.User;

/** The recommend feed of the discover tab (home@discover, its feeds page) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedsTest {
    /**
     * Field initialisers run once per test, since JUnit builds a new instance for each test
     * method; this user's likes are the ones checked.
     */
    private final User me = TestApp.loggedInUser();
    private final StubServers servers = TestApp.servers();
    private final Accounts accounts = servers.accounts;

    /**
     * Creates a registered author with fixed sex and age and posts the given number of feeds as
     * that author; with 0 it only creates the user.
     */
    private User author(String name, int feeds) {
        synchronized (accounts) {
            User u = accounts.create();
            u.nickname = name;
            u.sex = 2;
            u.age = 22;
            u.registered = true;
            for (int i = 0; i < feeds; i++) servers.api.feeds.post(u, name + " 的动态 " + i);
            return u;
        }
    }

    /** Launches, opens the discover tab and returns its feeds page once it shows the first page (20 feeds at most). */
    private DiscoverFeedFragment openFeeds() {
        // The first page holds at most 20 rows: with 25 feeds on the server it waits for 20, with
        // 1 feed for 1. total() counts every feed on the server, not just one author's.
        int rows = Math.min(20, total());
        MainActivity activity = TestApp.launch();
        Fragment home = TestApp.open(activity, "/home@discover");
        DiscoverFeedFragment[] page = new DiscoverFeedFragment[1];
        // Child fragments appear asynchronously, so the tab and its feeds page are looked up anew
        // on each poll; the last DiscoverFeedFragment found is the one kept.
        await(() -> {
            Fragment discover = home.getChildFragmentManager().findFragmentByTag("discover");
            if (discover == null || !discover.isAdded()) return false;
            for (Fragment f : discover.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverFeedFragment) page[0] = (DiscoverFeedFragment) f;
            }
            return page[0] != null && page[0].getController().getAdapter().getItemCount() == rows;
        });
        return page[0];
    }

    private View row(DiscoverFeedFragment page, int index) {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // RecyclerView binds view holders only during layout, so without this measure and layout
        // findViewHolderForAdapterPosition would have no holder to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    /** The session ends with the test: the app's background work (IM, heartbeats) stops before the next test class. */
    @After
    public void logOut() {
        TestApp.loggedOut();
        TestApp.run(500);
    }

    @Test
    public void feedLoadsAndPagesOnlyWhilePagesAreFull() {
        author("发动态的人", 25);
        int total = total();
        DiscoverFeedFragment page = openFeeds();
        // Each page read was full: load-more asks the next one, until a page is not.
        for (int shown = 20; shown < total; shown += 20) {
            int next = Math.min(shown + 20, total);
            page.onLoadMore(page.requireView().findViewById(R.id.refresher));
            await(() -> page.getController().getAdapter().getItemCount() == next);
        }
        // The last was not full: load-more asks it again and adds nothing twice.
        page.onLoadMore(page.requireView().findViewById(R.id.refresher));
        // Leaves time for a page to arrive if one were fetched, before the count is checked to
        // still equal the total.
        TestApp.run(500);
        assertEquals(total, page.getController().getAdapter().getItemCount());
    }

    @Test
    public void thumbLikesAndUnlikesTheFeed() {
        User author = author("被点赞的人", 1);
        long feedId;
        synchronized (accounts) {
            // The author's only feed, whose like state the server is asked about.
            feedId = servers.api.feeds.feedsOf(author).get(0);
        }
        DiscoverFeedFragment page = openFeeds();
        row(page, 0).findViewById(R.id.thumbUpContainer).performClick();
        // Both the server's record and the row's count must agree before the second tap, which
        // then takes the like back.
        await(() -> likes(feedId) && "1".equals(count(page)));
        TestApp.run(600);
        row(page, 0).findViewById(R.id.thumbUpContainer).performClick();
        // No likes: the count shows nothing.
        await(() -> !likes(feedId) && "".equals(count(page)));
    }

    @Test
    public void avatarOpensTheAuthorsPage() {
        author("头像", 1);
        DiscoverFeedFragment page = openFeeds();
        MainActivity activity = (MainActivity) page.requireActivity();
        row(page, 0).findViewById(R.id.avatar).performClick();
        TestApp.settle(activity, "user", 10_000);
    }

    @Test
    public void pictureOpensTheGalleryWhoseThumbLikesTheFeed() {
        User author;
        long feedId;
        synchronized (accounts) {
            author = author("发图的人", 0);
            // Posted with one picture URL on the stub server, so the row's image grid has a child
            // to tap.
            feedId = servers.api.feeds.post(author, "看图", servers.api.url() + "files/none.png");
        }
        DiscoverFeedFragment page = openFeeds();
        MainActivity activity = (MainActivity) page.requireActivity();
        android.view.ViewGroup grid = row(page, 0).findViewById(R.id.imageFlow);
        grid.getChildAt(0).performClick();
        FeedImageGalleryPage gallery = (FeedImageGalleryPage) TestApp.waitFor(activity, "feedImageGallery", 10_000);
        TextView thumb = gallery.requireView().findViewById(R.id.thumbUpBtn);
        // The like button is expected visible when the gallery is opened from a feed's picture.
        assertEquals(View.VISIBLE, thumb.getVisibility());
        thumb.performClick();
        await(() -> likes(feedId) && "1".equals(thumb.getText().toString()));
        // Closing hands the new like state back: the feed's row shows it.
        gallery.requireView().findViewById(R.id.close).performClick();
        TestApp.settle(activity, "home", 10_000);
        await(() -> "1".equals(count(page)));
    }

    private int total() {
        synchronized (accounts) {
            return servers.api.feeds.count();
        }
    }

    private boolean likes(long feedId) {
        synchronized (accounts) {
            return servers.api.feeds.likes(me, feedId);
        }
    }

    /**
     * Always reads row 0, where each test's single seeded feed is expected to sit.
     */
    private String count(DiscoverFeedFragment page) {
        return ((TextView) row(page, 0).findViewById(R.id.thumbUpCount)).getText().toString();
    }

    /**
     * Polls done for up to 15 seconds of wall-clock time, letting the app run 100 ms and sleeping
     * 20 ms between checks; a timeout or an interrupt fails the test with AssertionError.
     */
    private static void await(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            TestApp.run(100);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
