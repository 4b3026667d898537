/*
 * Exercises the user's own page and its timeline tab. The Me tab leads, through the avatar, to
 * "myUserPage", and the timeline tab is selected until it lists the expected number of feeds.
 * Feeds are posted straight into the server's feed store under the accounts lock before the
 * activity launches. The tests then act on rows and check both the list and the server: deleting
 * through the more menu and confirm dialog, liking with the thumb, and liking from the image
 * gallery. Rows are read after forcing a measure and layout of the list. After each test the user
 * is logged out.
 */
package app.user.detail;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ViewIds;
import app.profile.edit.MyUserPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** My own page (myUserPage, opened from the Me tab) and its timeline tab: my feeds, and deleting one. */
@RunWith(RobolectricTestRunner.class)
public class UserTimelineTest {
    private final StubServers servers = TestApp.servers();
    private final User me = TestApp.loggedInUser();

    @After
    public void logOut() {
        TestApp.loggedOut();
        TestApp.run(500);
    }

    /** Me tab -> my avatar -> myUserPage, which shows my nickname. */
    private MyUserPage openMyPage(MainActivity activity) {
        // The Me page is a child fragment of home tagged "me", so it is looked up there, not in
        // the activity's manager.
        Fragment home = TestApp.open(activity, "/home@me");
        Fragment mePage = home.getChildFragmentManager().findFragmentByTag("me");
        // performClick on a view without a listener does nothing, so the avatar is tapped only
        // once its view exists and has a click listener.
        await(() -> mePage.getView() != null && mePage.requireView().findViewById(R.id.myUserAvatar).hasOnClickListeners());
        mePage.requireView().findViewById(R.id.myUserAvatar).performClick();
        MyUserPage page = (MyUserPage) TestApp.waitFor(activity, "myUserPage", 10_000);
        // Returns only once the nickname view shows the user's nickname, i.e. the page has its
        // user info.
        await(() -> me.nickname.equals(((TextView) page.requireView().findViewById(R.id.nickname)).getText().toString()));
        return page;
    }

    /** myUserPage's timeline tab once it lists [rows] feeds. */
    private DiscoverFeedFragment openMyTimeline(MainActivity activity, int rows) {
        MyUserPage page = openMyPage(activity);
        // A holder array, because the await lambda assigns the fragment it finds.
        DiscoverFeedFragment[] timeline = new DiscoverFeedFragment[1];
        await(() -> {
            // Each user info the page gets sets a new pager adapter (new tabs, on the first): the timeline tab again.
            ((ViewPager2) page.requireView().findViewById(R.id.contentViewPager)).setCurrentItem(1, false);
            // Cleared every round so a fragment from an earlier adapter is not kept; of the
            // DiscoverFeedFragments with a view, the last one listed wins.
            timeline[0] = null;
            for (Fragment f : page.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverFeedFragment && f.getView() != null) timeline[0] = (DiscoverFeedFragment) f;
            }
            // For example openMyTimeline(activity, 2) returns only once both posted feeds are in
            // the adapter.
            return timeline[0] != null && timeline[0].getController().getAdapter().getItemCount() == rows;
        });
        return timeline[0];
    }

    @Test
    public void myUserPageOpensFromMe() {
        MyUserPage page = openMyPage(TestApp.launch());
        // The page shows the user id as its plain decimal text.
        assertEquals(String.valueOf(me.id), ((TextView) page.requireView().findViewById(R.id.idTv)).getText().toString());
    }

    @Test
    public void myTimelineListsMyFeedsAndDeletesOneOnlyWhenConfirmed() {
        List<Long> ids;
        // Posts under the accounts lock, as server threads do. feedsOf gives the ids kept here to
        // compare the server's list later.
        synchronized (servers.accounts) {
            servers.api.feeds.post(me, "第一条");
            servers.api.feeds.post(me, "第二条");
            ids = servers.api.feeds.feedsOf(me);
        }
        MainActivity activity = TestApp.launch();
        DiscoverFeedFragment feeds = openMyTimeline(activity, 2);
        // Newest first.
        assertEquals("第二条", content(row(feeds, 0)));
        assertEquals("第一条", content(row(feeds, 1)));
        // Its more button opens the own feed's menu; the menu asks first: cancelled, the feed stays.
        deleteFirst(activity, feeds, ViewIds.negative);
        // After Cancel the confirm dialog closes and myUserPage is current again.
        TestApp.waitFor(activity, "myUserPage", 10_000);
        TestApp.run(500);
        // Cancelled: the list still has both rows and the server's ids are unchanged.
        assertEquals(2, feeds.getController().getAdapter().getItemCount());
        synchronized (servers.accounts) {
            assertEquals(ids, servers.api.feeds.feedsOf(me));
        }
        // Confirmed, the server removes it and the list drops it.
        TestApp.run(600);
        deleteFirst(activity, feeds, ViewIds.positive);
        await(() -> feeds.getController().getAdapter().getItemCount() == 1);
        assertEquals("第一条", content(row(feeds, 0)));
        synchronized (servers.accounts) {
            // Row 0 was the second post and was deleted. The survivor being ids.get(1) shows
            // feedsOf lists newest first, like the timeline.
            assertEquals(List.of(ids.get(1)), servers.api.feeds.feedsOf(me));
        }
    }

    /** The thumb of a feed likes it on the server (and shows the count), a second tap unlikes it. */
    @Test
    public void timelineThumbLikesAndUnlikesTheFeed() {
        long id;
        synchronized (servers.accounts) {
            // post returns the new feed's id, used to ask the server about its like.
            id = servers.api.feeds.post(me, "点赞我");
        }
        DiscoverFeedFragment feeds = openMyTimeline(TestApp.launch(), 1);
        row(feeds, 0).findViewById(R.id.thumbUpContainer).performClick();
        // The first tap must both record the like on the server and show the count 1.
        await(() -> likes(id) && "1".equals(((TextView) row(feeds, 0).findViewById(R.id.thumbUpCount)).getText().toString()));
        // Lets 600 ms pass before the second tap on the same thumb.
        TestApp.run(600);
        row(feeds, 0).findViewById(R.id.thumbUpContainer).performClick();
        // After unliking, the count view is empty text, not "0".
        await(() -> !likes(id) && "".equals(((TextView) row(feeds, 0).findViewById(R.id.thumbUpCount)).getText().toString()));
    }

    /** A picture opens the gallery; its thumb likes the feed, and closing it hands the like back to the timeline's row. */
    @Test
    public void galleryHandsItsLikeBackToTheTimeline() {
        long id;
        synchronized (servers.accounts) {
            // This post carries one picture address on the API server, so the row has an image to
            // tap.
            id = servers.api.feeds.post(me, "看图", servers.api.url() + "files/none.png");
        }
        MainActivity activity = TestApp.launch();
        DiscoverFeedFragment feeds = openMyTimeline(activity, 1);
        ((android.view.ViewGroup) row(feeds, 0).findViewById(R.id.imageFlow)).getChildAt(0).performClick();
        Fragment gallery = TestApp.waitFor(activity, "feedImageGallery", 10_000);
        TextView thumb = gallery.requireView().findViewById(R.id.thumbUpBtn);
        thumb.performClick();
        await(() -> likes(id) && "1".equals(thumb.getText().toString()));
        gallery.requireView().findViewById(R.id.close).performClick();
        TestApp.waitFor(activity, "myUserPage", 10_000);
        // After closing the gallery the existing row shows the like count, without the timeline
        // being reopened.
        await(() -> "1".equals(((TextView) row(feeds, 0).findViewById(R.id.thumbUpCount)).getText().toString()));
    }

    /**
     * Reads the server's like state under the accounts lock.
     */
    private boolean likes(long id) {
        synchronized (servers.accounts) {
            return servers.api.feeds.likes(me, id);
        }
    }

    /** The first feed's more button, its menu's delete entry, then [button] of the confirm dialog. */
    private static void deleteFirst(MainActivity activity, DiscoverFeedFragment feeds, int button) {
        row(feeds, 0).findViewById(R.id.more).performClick();
        await(() -> feeds.popupWindow != null && feeds.popupWindow.isShowing());
        feeds.popupWindow.getContentView().performClick();
        TestApp.waitFor(activity, "confirm", 10_000).requireView().findViewById(button).performClick();
    }

    /**
     * Forces a measure and layout at exactly 1080 by 1920 so holders are bound for the visible
     * rows. findViewHolderForAdapterPosition returns null for a position without a holder, and
     * reading itemView would then throw.
     */
    private static View row(DiscoverFeedFragment page, int index) {
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(index).itemView;
    }

    private static String content(View row) {
        return ((TextView) row.findViewById(R.id.content)).getText().toString();
    }

    /**
     * Polls for up to 15 000 ms. Each round runs the main thread 100 ms through TestApp.run, then
     * sleeps 20 ms of real time. An interrupt becomes an assertion failure.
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
