/*
 * Covers the publish page reached from the discover tab's new-feed button. Text is trimmed and
 * saved on the stub server, then shows up in the feed list; blank text is refused with a toast and
 * nothing is saved; a picked picture opens in the gallery. openNewFeed gives each test the same
 * path into the page, and a logout after each test stops the session's background work.
 */
package app.discover.feeds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.api.ViewIds;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.StubServers;
import stubs.server.User;

/** Publishing a feed (newFeed) from the discover tab's button, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NewFeedTest {
    private final User me = TestApp.loggedInUser();
    private final StubServers servers = TestApp.servers();

    /** Launches, opens the discover tab's feeds page and taps its new-feed button; returns the publish page. */
    private NewFeedsPage openNewFeed(MainActivity activity) {
        Fragment home = TestApp.open(activity, "/home@discover");
        Fragment[] discover = new Fragment[1];
        // The assignment inside the condition keeps the found tab for use after the wait; the wait
        // also needs the tab's view, which the pager and button lookups read.
        await(() -> (discover[0] = home.getChildFragmentManager().findFragmentByTag("discover")) != null
                && discover[0].getView() != null);
        ((ViewPager) discover[0].requireView().findViewById(ViewIds.discoverContent)).setCurrentItem(1);
        // After page 1 of the tab's pager is selected, idling lets the switch settle before the
        // button is checked as visible.
        TestApp.idle();
        View button = discover[0].requireView().findViewById(ViewIds.newFeed);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        return (NewFeedsPage) TestApp.waitFor(activity, "newFeed", 10_000);
    }

    /** The session ends with the test: the app's background work (IM, heartbeats) stops before the next test class. */
    @After
    public void logOut() {
        TestApp.loggedOut();
        TestApp.run(500);
    }

    @Test
    public void publishesTheTextAndShowsItInTheFeed() {
        MainActivity activity = TestApp.launch();
        NewFeedsPage page = openNewFeed(activity);
        ((TextView) page.requireView().findViewById(R.id.contentTextInput)).setText("  今天天气真好  ");
        // The text was typed with spaces around it; the feed list must later hold it without them.
        page.requireView().findViewById(R.id.release).performClick();
        // The post is saved, the page closes with its result and the feed list refreshes to show it.
        TestApp.settle(activity, "home", 10_000);
        synchronized (servers.accounts) {
            // Exactly one feed by me, so one tap of release saves once.
            assertEquals(1, servers.api.feeds.feedsOf(me).size());
        }
        Fragment discover = activity.getNavigationHost().getCurrent().getChildFragmentManager().findFragmentByTag("discover");
        // Polls every DiscoverFeedFragment under the tab, since the list's LiveData may still be
        // null or hold the old page until the refresh lands.
        await(() -> {
            for (Fragment f : discover.getChildFragmentManager().getFragments()) {
                if (f instanceof DiscoverFeedFragment && ((DiscoverFeedFragment) f).getViewModel().getFeedsLiveData().getValue() != null) {
                    for (Object feed : ((DiscoverFeedFragment) f).getViewModel().getFeedsLiveData().getValue()) {
                        if ("今天天气真好".equals(((com.garrerix.android.features.discover.FeedsModel) feed).content)) return true;
                    }
                }
            }
            return false;
        });
    }

    @Test
    public void emptyTextWithNoPictureIsRefusedWithTheAppsMessage() {
        MainActivity activity = TestApp.launch();
        NewFeedsPage page = openNewFeed(activity);
        ((TextView) page.requireView().findViewById(R.id.contentTextInput)).setText("   ");
        // Whitespace only, with no picture picked, counts as empty.
        page.requireView().findViewById(R.id.release).performClick();
        TestApp.run(1000);
        assertEquals("不可发送空白消息", toastText());
        // The page stays open after the refusal.
        assertEquals("newFeed", activity.getNavigationHost().getCurrentRoute().getPath());
        synchronized (servers.accounts) {
            assertTrue(servers.api.feeds.feedsOf(me).isEmpty());
        }
    }

    @Test
    public void aPickedPictureTappedOpensInTheGallery() {
        MainActivity activity = TestApp.launch();
        NewFeedsPage page = openNewFeed(activity);
        // Sets the picked images straight on the view model with one local item instead of going
        // through a picker; idling lets the picture grid redraw from the LiveData.
        page.getViewModel().getImageItems().setValue(java.util.List.<IdSource>of(new ImageItem("/sdcard/a.jpg", null, false)));
        TestApp.idle();
        ((ViewGroup) page.requireView().findViewById(R.id.pictureFlow)).getChildAt(0).findViewById(R.id.image).performClick();
        TestApp.waitFor(activity, "gallery", 10_000);
    }

    /** The text of the app's last toast (its own view: the message in R.id.info). */
    private static String toastText() {
        // Returns null when no toast has been shown, so the assert reports null rather than
        // throwing.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : ((TextView) toast.getView().findViewById(R.id.info)).getText().toString();
    }

    /**
     * Polls done for up to 15 s, with 100 ms of app run and a 20 ms sleep per round; a timeout or
     * an interrupt throws AssertionError.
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
