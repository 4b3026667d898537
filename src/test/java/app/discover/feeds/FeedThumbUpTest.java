/*
 * Checks the list of people who liked my feeds. The stub server gets one liker of my feed plus a
 * like on another user's feed, and the page must show exactly one row, named after the liker,
 * whose tap opens a user page. await polls under the app loop, and each test ends with a logout so
 * the session's background work stops.
 */
package app.discover.feeds;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.TestApp;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.Accounts;
import stubs.server.StubServers;
import stubs.server.User;

/** Who liked my feeds (feedThumbUp) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class FeedThumbUpTest {
    private final User me = TestApp.loggedInUser();
    private final StubServers servers = TestApp.servers();
    private final Accounts accounts = servers.accounts;

    /** The session ends with the test: the app's background work (IM, heartbeats) stops before the next test class. */
    @After
    public void logOut() {
        TestApp.loggedOut();
        TestApp.run(500);
    }

    @Test
    public void listsWhoLikedMyFeedsAndOpensTheirPage() {
        User liker;
        synchronized (accounts) {
            liker = accounts.create();
            liker.nickname = "点赞的人";
            liker.sex = 2;
            liker.registered = true;
            User other = accounts.create();
            long mine = servers.api.feeds.post(me, "我的动态");
            servers.api.feeds.like(liker, mine);
            // A like of someone else's feed is not mine to see.
            servers.api.feeds.like(liker, servers.api.feeds.post(other, "别人的动态"));
        }
        MainActivity activity = TestApp.launch();
        FeedThumbUpPage page = (FeedThumbUpPage) TestApp.open(activity, "feedThumbUp");
        // Waits for the page's view to exist before its adapter is read, then for exactly one row:
        // the like on the other user's feed must not add a second.
        await(() -> page.getView() != null && page.getController().getAdapter().getItemCount() == 1);
        RecyclerView list = page.requireView().findViewById(R.id.recyclerView);
        // Measured and laid out at a fixed size so the first row's view holder is bound and can be
        // read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("点赞的人", ((TextView) row.findViewById(R.id.nickname)).getText().toString());
        row.performClick();
        TestApp.settle(activity, "user", 10_000);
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
