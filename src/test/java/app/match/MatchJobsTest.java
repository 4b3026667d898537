package app.match;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.epoxy.EpoxyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.match.bgmatch.BgMatchHolder;
import app.call.billing.CallManager2;
import app.api.ViewIds;
import androidx.appcompat.widget.Toolbar;
import app.drawable.refresh.BaseRefreshListPage;
import app.home.HomePage;
import com.garrerix.android.R;
import app.match.video.VideoMatchRecordEpoxyModel;
import app.util.AppUtils;
import app.voice.match.VoiceMatchPage;
import com.garrerix.android.features.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import stubs.server.Accounts;
import stubs.server.User;

/**
 * The match jobs from the app's routes against the stand-in server: video matching and the background match with the
 * video history, voice matching on the match tab with the voice history, the earn-money chooser, the human match.
 * (The match pages animate without end: the tests run the app's clock by steps, never idle(), with frames paused.)
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;

    /**
     * Frames follow the app's clock (as on a device) instead of each frame moving the clock on: the match pages'
     * endless animations (scrolling pictures, radar) then let the clock reach its end.
     */
    private static void framesFollowTheClock() {
        ShadowChoreographer.setPaused(true);
    }

    /** Stops matching, and ends the call a match rang (it would keep the next tests' matching waiting). */
    @After
    public void stopMatching() {
        BgMatchHolder.INSTANCE.stopMatch();
        if (CallManager2.instance.isCallActive()) CallManager2.instance.stopCall();
    }

    /** Runs the app's route handling (header items, FABs and pop-ups open the matches through it). */
    private static void handle(MainActivity activity, String route) {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE,
                CoroutineStart.DEFAULT, (scope, cont) -> AppUtils.handleRoute(route, activity.getNavigationHost(), activity, cont));
    }

    /** Opens [path] and runs the app's clock until it is on top (the match pages animate without end: no idle()). */
    private static Fragment open(MainActivity activity, String path) {
        activity.getNavigationHost().navigate(path, null, null, null);
        return TestApp.settle(activity, path, 10_000);
    }

    @Test
    public void videoMatchWithoutCoinsLeadsToTheChargeDialog() {
        MainActivity activity = TestApp.launch();
        handle(activity, "videoMatch");
        TestApp.settle(activity, "chargeCoins", 10_000);
        assertTrue(!activity.getNavigationHost().isRegistered("videoMatch"));
    }

    /** videoMatch as the local tab's header item opens it (the app's route handling), with coins: the page matches an online woman; its menu's history lists her. */
    @Test
    public void videoMatchFindsAnOnlineWomanAndTheHistoryListsHer() {
        User her = online("视频匹配的她", 2);
        synchronized (accounts) {
            me.coinBuy = 1000;
        }
        framesFollowTheClock();
        MainActivity activity = TestApp.launch();
        handle(activity, "videoMatch");
        Fragment page = TestApp.settle(activity, "videoMatch", 10_000);
        assertTrue(BgMatchHolder.INSTANCE.isMatching());
        Toolbar toolbar = page.requireView().findViewById(R.id.toolbar);
        assertHistoryLists(activity, her, toolbar, R.id.match_history, "videoMatchHistory");
    }

    /** Back on the video match page (a man) stops matching and closes the page. */
    @Test
    public void backOnTheVideoMatchPageStopsMatching() {
        synchronized (accounts) {
            me.coinBuy = 1000;
        }
        framesFollowTheClock();
        MainActivity activity = TestApp.launch();
        handle(activity, "videoMatch");
        TestApp.settle(activity, "videoMatch", 10_000);
        assertTrue(BgMatchHolder.INSTANCE.isMatching());
        activity.onBackPressed();
        TestApp.settle(activity, "home", 10_000);
        assertTrue(!BgMatchHolder.INSTANCE.isMatching());
    }

    /**
     * The voice match page asks where I am as it opens; gone before a fix comes (none on this device), it hears nothing
     * of the wait's time-out (its answer reached the page's view model after the page had gone: the app died).
     */
    @Test
    public void voiceMatchGoneBeforeTheLocationTimeOutGetsNoLateAnswer() {
        framesFollowTheClock();
        MainActivity activity = TestApp.launch();
        assertTrue(TestApp.open(activity, "voiceMatch") instanceof VoiceMatchPage);
        TestApp.open(activity, "/home");
        for (int i = 0; i < 220; i++) TestApp.run(50); // 11 s, a frame a step: the page's exit, then the wait's 10 s time-out
    }

    /** The match tab (home@match, the voice match page) matches an online woman; its menu's voice history lists her. */
    @Test
    public void voiceMatchTabFindsAnOnlineWomanAndTheHistoryListsHer() {
        User her = online("语音匹配的她", 2);
        framesFollowTheClock();
        MainActivity activity = TestApp.launch();
        HomePage home = (HomePage) TestApp.settle(activity, "home", 1_000);
        activity.getNavigationHost().navigate("/home@match", null, null, null);
        Fragment[] tab = new Fragment[1];
        await(10_000, () -> (tab[0] = home.getChildFragmentManager().findFragmentByTag("match")) != null && tab[0].isVisible());
        assertTrue(BgMatchHolder.INSTANCE.isMatching());
        Toolbar toolbar = tab[0].requireView().findViewById(ViewIds.toolBar);
        assertHistoryLists(activity, her, toolbar, R.id.menu_history, "voiceMatchHistory");
    }

    /** Opens the page's history by its menu; refreshes it until the match with [her] (the server's, in the background) is listed. */
    private static void assertHistoryLists(MainActivity activity, User her, Toolbar toolbar, int menuItem, String route) {
        toolbar.getMenu().performIdentifierAction(menuItem, 0);
        BaseRefreshListPage history = (BaseRefreshListPage) TestApp.settle(activity, route, 10_000);
        await(40_000, () -> {
            history.onRefresh(history.requireView().findViewById(R.id.refresher));
            TestApp.run(1_000);
            for (EpoxyModel<?> m : history.getController().getAdapter().getCopyOfModels()) {
                if (m instanceof VideoMatchRecordEpoxyModel && her.nickname.equals(((VideoMatchRecordEpoxyModel) m).name)) {
                    return true;
                }
            }
            return false;
        });
        // The match puts her call through: it rings here, so that stopMatching() ends it (not the next test's app).
        await(10_000, CallManager2.instance::isCallActive);
    }

    /** The chat tab's quick-match button (a woman) -> earnMoney -> voice: without coins the voice match leads to the charge dialog. */
    @Test
    public void earnMoneyByVoiceWithoutCoinsLeadsToTheChargeDialog() {
        synchronized (accounts) {
            me.sex = 2;
        }
        MainActivity activity = TestApp.launch();
        HomePage home = (HomePage) TestApp.open(activity, "/home@chat");
        home.getChildFragmentManager().findFragmentByTag("chat").requireView().findViewById(R.id.quickMatchFabView).performClick();
        TestApp.settle(activity, "earnMoney", 5_000);
        activity.getSupportFragmentManager().findFragmentByTag("earnMoney").requireView().findViewById(ViewIds.voiceCall).performClick();
        TestApp.settle(activity, "chargeCoins", 10_000);
        assertTrue(!activity.getNavigationHost().isRegistered("voiceMatch"));
    }

    /** humanMatch: the card shows a user near me; its like button likes that user on the server. */
    @Test
    public void humanMatchShowsAUserNearbyAndLikesHer() {
        User her;
        synchronized (accounts) {
            me.latitude = 47.91;
            me.longitude = 106.88;
            her = accounts.create();
            her.sex = 2;
            her.registered = true;
            her.latitude = 47.92;
            her.longitude = 106.89;
        }
        MainActivity activity = TestApp.launch();
        app.match.human.MatchFragment page = (app.match.human.MatchFragment) open(activity, "humanMatch");
        await(10_000, () -> page.adapter.getCount() == 1);
        page.requireView().findViewById(R.id.matchLike).performClick();
        await(10_000, () -> {
            synchronized (accounts) {
                return accounts.likes(me, her);
            }
        });
    }

    private User online(String name, int sex) {
        synchronized (accounts) {
            User u = accounts.create();
            u.nickname = name;
            u.sex = sex;
            u.registered = true;
            accounts.login(u);
            return u;
        }
    }

    private static void await(long ms, BooleanSupplier done) {
        long end = System.currentTimeMillis() + ms;
        while (!done.getAsBoolean()) {
            TestApp.run(100);
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
