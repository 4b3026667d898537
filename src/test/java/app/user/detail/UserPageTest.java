/*
 * Tests for another user's page, the user route. Each test creates a target user in the server's
 * accounts, launches MainActivity, and opens the page through AppUtils.openUser in the activity's
 * lifecycle scope. The test then drives the page by clicks and checks the outcome in one of three
 * ways. These are server-side relations or fields read under the accounts lock, the current route
 * path, or the names of account events recorded by a listener that open registers. The menu helper
 * taps an item in the popup menu and returns the popup's view. The waiting uses TestApp's await.
 */
package app.user.detail;

import static app.TestApp.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import app.TestApp;
import app.chat.message.VoicePlayer;
import app.navigation.NavigationHost;
import app.util.AppUtils;
import com.garrerix.android.R;
import com.garrerix.android.features.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import stubs.server.Accounts;
import stubs.server.User;

/** Another user's page (route user) and its jobs, opened as the app opens it (AppUtils.openUser) against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class UserPageTest {
    /**
     * Fields initialize in declaration order: accounts must be set before woman() runs for other,
     * or the synchronized block would get a null lock.
     */
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;
    private final User other = woman("看我的人");
    /**
     * A copy-on-write list lets the accounts listener add events while await reads them, without a
     * lock.
     */
    private final CopyOnWriteArrayList<String> events = new CopyOnWriteArrayList<>();
    private MainActivity activity;
    private NavigationHost host;

    private User woman(String nickname) {
        synchronized (accounts) {
            User u = accounts.create();
            u.nickname = nickname;
            u.sex = 2;
            u.slogan = "今天也很开心";
            u.registered = true;
            return u;
        }
    }

    private UserPage open() {
        // The listener is registered before the launch so events caused by the page are recorded.
        // Only the event name is kept and the fields are dropped.
        accounts.listeners.add((event, fields) -> events.add(event));
        activity = TestApp.launch();
        host = activity.getNavigationHost();
        return openUser();
    }

    /** Opens the other user's page over the top one, as AppUtils.openUser opens it, and waits for its detail. */
    private UserPage openUser() {
        // The current fragment is captured before the open so the wait can tell a newly pushed
        // UserPage from one already on top. moreMenuPinsTheChatForAWomanAndOffersToCancelIt relies
        // on this when it opens the page a second time.
        Fragment before = host.getCurrent();
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> AppUtils.openUser(host, other.id, cont));
        await(() -> host.getCurrent() instanceof UserPage && host.getCurrent() != before);
        UserPage page = (UserPage) host.getCurrent();
        // A matching nickname shows that the page has loaded the user's detail, not just been
        // created.
        await(() -> other.nickname.equals(text(page, R.id.nickname)));
        return page;
    }

    @Test
    public void pageShowsTheUserAndTheInfoTab() {
        UserPage page = open();
        // The ID field shows the user's numeric ID as a plain decimal string.
        assertEquals(String.valueOf(other.id), text(page, R.id.idTv));
        // The profile child fragment is created asynchronously, so the wait asks for it to exist
        // with its view built before its text is read.
        await(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserProfileFragment && f.getView() != null));
        Fragment info = page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UserProfileFragment).findFirst().get();
        assertEquals("今天也很开心", ((TextView) info.requireView().findViewById(R.id.personalSignTextView)).getText().toString());
    }

    @Test
    public void likeFromTheBottomBarIsSent() {
        UserPage page = open();
        View like = page.requireView().findViewById(R.id.bottomLikeBtn);
        like.performClick();
        // The server must record the like and the button must turn selected; either one alone does
        // not end the wait.
        await(() -> liked(me, other) && like.isSelected());
    }

    @Test
    public void sayHiWithALocationTurnsHelloIntoChatAndTellsTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        // The location permissions, the enabled GPS provider and a simulated fix are all set
        // before the page opens, so a location is available when hello is tapped.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        here.setTime(System.currentTimeMillis());
        shadowOf(manager).simulateLocation(here);
        UserPage page = open();
        View hello = page.requireView().findViewById(R.id.bottomHelloBtn);
        View chat = page.requireView().findViewById(R.id.bottomChat);
        // Chat starts hidden. After hello, the server sees say_hi, chat becomes visible, hello is
        // gone, and the page's back result is action_sayhi.
        assertFalse(chat.isShown());
        hello.performClick();
        await(() -> events.contains("say_hi") && chat.getVisibility() == View.VISIBLE && hello.getVisibility() == View.GONE);
        assertEquals("action_sayhi", page.getBackResult());
    }

    @Test
    public void chatStartsTheChatWithTheUser() {
        UserPage page = open();
        page.requireView().findViewById(R.id.bottomChat).performClick();
        // The chat is started on the server (sns/start_chat), then asked from the IM: session2 opens over it.
        await(() -> events.contains("start_chat") && "session2".equals(host.getCurrentRoute().getPath()));
    }

    @Test
    public void moreMenuBlocksUnblocksReportsAndRemarks() {
        UserPage page = open();
        View popup = menu(page, R.id.action_add_to_black_list);
        // Pinning the chat is offered to women only.
        assertEquals(View.GONE, popup.findViewById(R.id.action_pin_top).getVisibility());
        assertEquals(View.GONE, popup.findViewById(R.id.action_cancel_pin_top).getVisibility());
        // The block is checked on the server, and the next wait checks that the page's view model
        // has caught up, before the menu is opened again.
        await(() -> blocked(me, other));
        // The page reads the black list again (its reload answers first): the menu now offers to take the user off it.
        await(() -> Boolean.TRUE.equals(UserPage.viewModelOf(page).isBlocked().getValue()));
        popup = menu(page, R.id.action_remove_from_black_list);
        assertEquals(View.GONE, popup.findViewById(R.id.action_add_to_black_list).getVisibility());
        await(() -> !blocked(me, other));
        // Report opens its own route. The page must be current again before the remarks item is
        // used, which the wait below checks.
        menu(page, R.id.action_report_user);
        await(() -> "report".equals(host.getCurrentRoute().getPath()));
        host.attachFragment(host.getCurrent(), null);
        await(() -> host.getCurrent() == page);
        menu(page, R.id.action_modify_remarks);
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("modifyUserRemark") != null);
    }

    @Test
    public void moreMenuFollowsForAWomanLooking() {
        // The sexes are set before open so the page reads them with its first detail load.
        synchronized (accounts) {
            me.sex = 2;
            other.sex = 1;
        }
        UserPage page = open();
        View popup = menu(page, R.id.action_follow_user);
        assertEquals(View.VISIBLE, popup.findViewById(R.id.action_follow_user).getVisibility());
        await(() -> follows(me, other));
    }

    @Test
    public void moreMenuPinsTheChatForAWomanAndOffersToCancelIt() {
        synchronized (accounts) {
            me.sex = 2;
            other.sex = 1;
        }
        UserPage page = open();
        View popup = menu(page, R.id.action_pin_top);
        assertEquals(View.GONE, popup.findViewById(R.id.action_cancel_pin_top).getVisibility());
        // Only the toast text shows that pinning succeeded; it is compared with the app's string
        // resource.
        await(() -> activity.getString(R.string.user_toast_pinned).equals(ShadowToast.getTextOfLatestToast()));
        // The page opened again reads the pin from the server and offers to cancel it.
        UserPage again = openUser();
        popup = menu(again, R.id.action_cancel_pin_top);
        assertEquals(View.GONE, popup.findViewById(R.id.action_pin_top).getVisibility());
        await(() -> activity.getString(R.string.user_toast_unpinned).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aTappedPhotoOpensTheGalleryOnIt() {
        // The photo URLs point at the server's files path. With two photos, tapping the first
        // should open the gallery reading "1/2".
        String base = TestApp.servers().api.url() + "files/";
        synchronized (accounts) {
            for (int i = 1; i <= 2; i++) {
                other.photos.add(Map.of("id", i, "small_url", base + i + ".jpg", "middle_url", base + i + ".jpg",
                        "full_url", base + i + ".jpg", "audit_status", 1));
            }
        }
        UserPage page = open();
        ViewGroup photos = page.requireView().findViewById(R.id.headerPhotoViewPager);
        // The pager's children appear only after the photos load, so the click waits for at least
        // one.
        await(() -> photos.getChildCount() > 0);
        photos.getChildAt(0).performClick();
        await(() -> "gallery".equals(host.getCurrentRoute().getPath()));
        assertEquals("1/2", text(host.getCurrent(), R.id.indexTextView));
    }

    @Test
    public void theInfoTabsLevelOpensTheRanking() {
        UserPage page = open();
        await(() -> page.getChildFragmentManager().getFragments().stream().anyMatch(f -> f instanceof UserProfileFragment && f.getView() != null));
        Fragment info = page.getChildFragmentManager().getFragments().stream().filter(f -> f instanceof UserProfileFragment).findFirst().get();
        info.requireView().findViewById(R.id.levelWealthLL).performClick();
        await(() -> "levelRank".equals(host.getCurrentRoute().getPath()));
    }

    @Test
    public void callAsksVoiceOrVideoAndSendsAnUnpaidCallerToCharge() {
        // This test gives me no coins, unlike the gift test, which sets coinBuy. Choosing a voice
        // call against a price of 30 is expected to end on the chargeCoins route.
        synchronized (accounts) {
            other.voicePrice = 30;
        }
        UserPage page = open();
        page.requireView().findViewById(R.id.bottomCallBtn).performClick();
        await(() -> "callTypeSelect".equals(host.getCurrentRoute().getPath()) && host.getCurrent().getView() != null);
        host.getCurrent().requireView().findViewById(R.id.voiceCall).performClick();
        await(() -> "chargeCoins".equals(host.getCurrentRoute().getPath()));
    }

    @Test
    public void theVoiceIntroPlaysWhenTapped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The intro was fetched before: the player takes it from the cache (where PlayCoroutine keeps it).
        File file = new File((context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir())
                + "/audio//voiceCache/intro" + other.id + ".m4a");
        // mkdirs returns false when the directory already exists, so isDirectory accepts that
        // case.
        assertTrue(file.getParentFile().mkdirs() || file.getParentFile().isDirectory());
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        DataSource source = DataSource.toDataSource(context, Uri.fromFile(file));
        // ShadowMediaPlayer needs media info registered for a data source before it can play it:
        // here a duration of 3000 ms and no preparation delay.
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(3000, 0));
        synchronized (accounts) {
            // The URL's file name matches the cached file, and a non-zero length lets the intro
            // view show.
            other.voiceSloganUrl = TestApp.servers().api.url() + "files/" + file.getName();
            other.voiceSloganTime = 3;
        }
        UserPage page = open();
        View intro = page.requireView().findViewById(R.id.voiceIntroduceView);
        assertEquals(View.VISIBLE, intro.getVisibility());
        intro.performClick();
        // The wait checks the shared static player: it must be started, and its data source must
        // be the cached file's source.
        await(() -> VoicePlayer.mediaPlayer != null && shadowOf(VoicePlayer.mediaPlayer).getState() == ShadowMediaPlayer.State.STARTED
                && source.equals(shadowOf(VoicePlayer.mediaPlayer).getDataSource()));
    }

    @Test
    public void nextShowsTheNextUser() {
        // The second user is created before open so that next has someone else to show.
        User next = woman("下一位");
        UserPage page = open();
        View button = page.requireView().findViewById(R.id.next);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        await(() -> next.nickname.equals(text(page, R.id.nickname)));
    }

    @Test
    public void aGiftSentFromThePageCanBeSentAgainWithTheDoubleHitButton() {
        synchronized (accounts) {
            // The gift test gives me 1000 coins so that sending a gift can succeed.
            me.coinBuy = 1000;
        }
        UserPage page = open();
        page.requireView().findViewById(R.id.giftFab).performClick();
        await(() -> activity.getSupportFragmentManager().findFragmentByTag("giftModal") != null
                && activity.getSupportFragmentManager().findFragmentByTag("giftModal").getView() != null);
        activity.getSupportFragmentManager().findFragmentByTag("giftModal").requireView().findViewById(R.id.send).performClick();
        View doubleHit = page.requireView().findViewById(R.id.doubleHitFab);
        await(() -> doubleHit.getVisibility() == View.VISIBLE);
        // Sending the same gift again must exactly double the target's score; for example, once =
        // 10 must reach 20.
        int once = score(other);
        assertTrue(once > 0);
        doubleHit.performClick();
        await(() -> score(other) == 2 * once);
    }

    @Test
    public void aVipSeesTheVipBarAndTheLikeButton() {
        synchronized (accounts) {
            me.vipUntil = System.currentTimeMillis() + 86_400_000L;
        }
        UserPage page = open();
        assertTrue(page.requireView().findViewById(R.id.videoCall).isShown());
        page.requireView().findViewById(R.id.likeBtn).performClick();
        await(() -> liked(me, other) && page.requireView().findViewById(R.id.alreadyLikeBtn).getVisibility() == View.VISIBLE);
    }

    /**
     * Server fields are read under the accounts lock, as they are written.
     */
    private int score(User u) {
        synchronized (accounts) {
            return u.score;
        }
    }

    /** Opens the more-menu and taps [item]; returns the menu's view. */
    private View menu(UserPage page, int item) {
        // The latest popup must exist and be showing before its item can be found. After the tap,
        // TestApp.run(600) gives the tap's work time to run before the popup's content view is
        // returned, so callers can check the visibility of its other rows.
        page.requireView().findViewById(R.id.navMoreImage).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        content.findViewById(item).performClick();
        TestApp.run(600);
        return content;
    }

    /**
     * The like, block and follow helpers query the accounts under its lock.
     */
    private boolean liked(User a, User b) {
        synchronized (accounts) {
            return accounts.likes(a, b);
        }
    }

    private boolean blocked(User a, User b) {
        synchronized (accounts) {
            return accounts.blocked(a, b);
        }
    }

    private boolean follows(User a, User b) {
        synchronized (accounts) {
            return accounts.follows(a, b);
        }
    }

    private static String text(Fragment page, int id) {
        // Returning null while the fragment has no view lets await conditions such as
        // nickname.equals(text(...)) evaluate to false instead of throwing.
        return page.getView() == null ? null : ((TextView) page.requireView().findViewById(id)).getText().toString();
    }
}
