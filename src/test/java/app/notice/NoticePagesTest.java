/*
 * Exercises the two chat-tab pages, the system notices list and the online reminders for liked
 * users, in the full MainActivity against the local server. Each test creates a second user, sets
 * up likes or sign-ins on the server, opens the page by clicking the chat-tab view tagged with the
 * route, and waits for the rows to show her. It then clicks a name span, a say-hi button or a row,
 * or triggers load-more, and waits for the resulting route, server event or list change. A
 * listener on the accounts records server event names so the tests can wait for them.
 */
package app.notice;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CopyOnWriteArrayList;

import app.TestApp;
import app.online.notice.OnlineNoticeFragment;
import app.relationship.WhoLikeMeListPage;
import app.user.detail.UserPage;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import stubs.server.Accounts;
import stubs.server.StubServers;
import stubs.server.User;

/** The chat tab's 系统通知 (route notice) and 上线提醒 (route userOnlineNotice) pages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class NoticePagesTest {
    /**
     * Fields are set per test instance, so each test gets a new second user and an empty event
     * list.
     */
    private final StubServers servers = TestApp.servers();
    private final Accounts accounts = servers.accounts;
    private final User me = TestApp.loggedInUser();
    private final User her = woman();
    /**
     * Gets the name of every accounts event once openFromChatTab adds the listener.
     */
    private final CopyOnWriteArrayList<String> events = new CopyOnWriteArrayList<>();
    private MainActivity activity;

    private User woman() {
        synchronized (accounts) {
            User u = accounts.create();
            u.nickname = "她" + u.id;
            u.sex = 2;
            u.registered = true;
            return u;
        }
    }

    /** Opens the chat tab's top menu item [path] and returns its page. */
    private Fragment openFromChatTab(String path) {
        // Registered before the activity launches, so events caused by opening the page are
        // recorded too.
        accounts.listeners.add((event, fields) -> events.add(event));
        activity = TestApp.launch();
        activity.getNavigationHost().navigate("home@chat", null, null, null);
        // The menu item is found by its tag, which is the route path, only after the chat tab has
        // drawn it.
        await(() -> activity.findViewById(android.R.id.content).findViewWithTag(path) != null);
        activity.findViewById(android.R.id.content).findViewWithTag(path).performClick();
        return TestApp.waitFor(activity, path, 10_000);
    }

    @Test
    public void aLikeShowsAsANoticeWhoseNameOpensWhoLikesMe() throws Exception {
        // She likes me through the server's own sns/like, in a session of her own: the server notices me.
        HttpURLConnection c = (HttpURLConnection) new URL(servers.api.url() + "sns/like").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("sid=" + accounts.login(her) + "&user_id=" + me.id).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());

        Fragment page = openFromChatTab("notice");
        assertTrue(page instanceof NoticeListFragment);
        View root = page.requireView();
        // Waits for the row's text to become her nickname followed by the like message.
        await(() -> root.findViewById(R.id.content) != null
                && ((TextView) root.findViewById(R.id.content)).getText().toString().equals(her.nickname + " 喜欢了你"));
        assertEquals(View.GONE, root.findViewById(R.id.emptyView).getVisibility());
        TextView content = root.findViewById(R.id.content);
        // Only the first nickname.length characters are searched, so exactly one clickable span
        // must cover her name.
        ClickableSpan[] name = ((Spanned) content.getText()).getSpans(0, her.nickname.length(), ClickableSpan.class);
        assertEquals(1, name.length);
        // Clicking the name should open the relationship route with its who-likes-me child page
        // visible.
        name[0].onClick(content);
        Fragment likes = TestApp.waitFor(activity, "relationship", 10_000);
        await(() -> likes.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof WhoLikeMeListPage && f.isVisible()));
    }

    /** A keyword without a colour (none, or empty) is highlighted in the fallback colour, black. */
    @Test
    public void aKeywordWithoutAColourGetsTheFallback() {
        assertEquals(android.graphics.Color.BLACK, app.util.AppUtils.parseColorOrDefault(null));
        assertEquals(android.graphics.Color.BLACK, app.util.AppUtils.parseColorOrDefault(""));
    }

    @Test
    public void withoutNoticesTheEmptyStateShows() {
        View root = openFromChatTab("notice").requireView();
        // No likes were set up, so the list stays empty and the empty view has to appear.
        await(() -> root.findViewById(R.id.emptyView).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aLikedUserOnlineIsGreetedThenOpened() {
        Application app = RuntimeEnvironment.getApplication();
        // Location permission, an enabled GPS provider and a current fix give the say-hi request a
        // position to send.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        View hi = likedUserOnline();
        // Not greeted yet: the button says hi (paid say-hi, from where I am).
        hi.performClick();
        // The server's say_hi event confirms the request arrived; saidHi then checks it was
        // recorded for me and her.
        await(() -> events.contains("say_hi"));
        synchronized (accounts) {
            assertTrue(accounts.saidHi(me, her));
        }
        // Greeted now (the list marks her so): the same button opens her (AppUtils.openUser).
        OnlineNoticeFragment page = (OnlineNoticeFragment) activity.getNavigationHost().getCurrent();
        // Waits until the first notice marks her as greeted, then idles so the row is redrawn
        // before the button is clicked again.
        await(() -> OnlineNoticeFragment.viewModelOf(page).notices.getValue().get(0).userInfo.isSayHi);
        TestApp.idle();
        page.requireView().findViewById(R.id.sayhiToChatSvgaImage).performClick();
        assertTrue(TestApp.waitFor(activity, "user", 10_000) instanceof UserPage);
    }

    @Test
    public void aLikedUserOnlineOpensHerPageFromHerRow() {
        View hi = likedUserOnline();
        ((View) hi.getParent()).performClick();
        assertTrue(TestApp.waitFor(activity, "user", 10_000) instanceof UserPage);
    }

    @Test
    public void aLoadMoreAfterAShortPageAddsNoSecondCopyOfHer() {
        likedUserOnline();
        OnlineNoticeFragment page = (OnlineNoticeFragment) activity.getNavigationHost().getCurrent();
        java.util.List<?> before = OnlineNoticeFragment.viewModelOf(page).notices.getValue();
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) page.requireView().findViewById(R.id.refresher)).autoLoadMore();
        // Waits until the LiveData holds a different list object, compared by identity, after the
        // load-more.
        await(() -> OnlineNoticeFragment.viewModelOf(page).notices.getValue() != before);
        // She must still appear once after the extra page is merged.
        assertEquals(1, OnlineNoticeFragment.viewModelOf(page).notices.getValue().size());
    }

    /** I like her and she is signed in: 上线提醒 lists her; returns her row's say-hi button. */
    private View likedUserOnline() {
        synchronized (accounts) {
            accounts.like(me, her, true);
            accounts.login(her);
        }
        Fragment page = openFromChatTab("userOnlineNotice");
        assertTrue(page instanceof OnlineNoticeFragment);
        View root = page.requireView();
        await(() -> root.findViewById(R.id.nicknameTextView) != null
                && her.nickname.equals(((TextView) root.findViewById(R.id.nicknameTextView)).getText().toString()));
        // The say-hi button of the first row found, which the await above has confirmed shows her
        // nickname.
        return root.findViewById(R.id.sayhiToChatSvgaImage);
    }
}
