package app.match;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.epoxy.EpoxyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.home.HomePage;
import app.match.human.MatchFragment;
import app.match.bgmatch.BgMatchHolder;
import app.match.video.VideoMatchFragment;
import app.match.video.VideoMatchRecordEpoxyModel;
import app.util.AppUtils;
import com.garrerix.android.features.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import stubs.server.Accounts;
import stubs.server.User;

/**
 * Video matching from the app's route handling and the background match against the stand-in server, and the video
 * match history. (The match pages themselves animate without end, which Robolectric's clock runs too slowly to test.)
 */
@RunWith(RobolectricTestRunner.class)
public class MatchJobsTest {
    private final User me = TestApp.loggedInUser();
    private final Accounts accounts = TestApp.servers().accounts;

    @After
    public void stopMatching() {
        BgMatchHolder.INSTANCE.stopMatch();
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

    @Test
    public void backgroundVideoMatchFindsAnOnlineWomanAndTheHistoryListsHer() {
        User her;
        synchronized (accounts) {
            her = accounts.create();
            her.nickname = "视频匹配的她";
            her.sex = 2;
            her.registered = true;
            accounts.login(her);
        }
        MainActivity activity = TestApp.launch();
        // As the video match page and the female "background match" button start it: it asks the server
        // (sns/titan/match_video) with the location until it answers with a match.
        BgMatchHolder.INSTANCE.startMatch(activity, 3);
        VideoMatchFragment history = (VideoMatchFragment) open(activity, "videoMatchHistory");
        User matched = her;
        await(40_000, () -> {
            history.onRefresh(history.requireView().findViewById(com.garrerix.android.R.id.refresher));
            TestApp.run(1_000);
            for (EpoxyModel<?> m : history.getController().getAdapter().getCopyOfModels()) {
                if (m instanceof VideoMatchRecordEpoxyModel && matched.nickname.equals(((VideoMatchRecordEpoxyModel) m).name)) {
                    return true;
                }
            }
            return false;
        });
    }

    @Test
    public void humanMatchShowsAWomanNearbyAndTheLikeReachesTheServer() {
        User her;
        synchronized (accounts) {
            her = accounts.create();
            her.nickname = "附近的她";
            her.sex = 2;
            her.registered = true;
            me.latitude = her.latitude = 31.23;
            me.longitude = 121.47;
            her.longitude = 121.48;
        }
        MainActivity activity = TestApp.launch();
        MatchFragment page = (MatchFragment) open(activity, "humanMatch");
        long id = her.id;
        int[] card = {-1};
        await(10_000, () -> {
            for (int i = 0; i < page.adapter.userInfoList.size(); i++) if (page.adapter.userInfoList.get(i).userId == id) card[0] = i;
            return card[0] >= 0;
        });
        ((androidx.viewpager.widget.ViewPager) page.requireView().findViewById(com.garrerix.android.R.id.viewPagerMatch)).setCurrentItem(card[0]);
        TestApp.run(600);
        page.requireView().findViewById(com.garrerix.android.R.id.matchLike).performClick();
        User liked = her;
        await(10_000, () -> {
            synchronized (accounts) {
                return accounts.likes(me, liked);
            }
        });
    }

    @Test
    public void earnMoneyFabOffersTheCallsAndAVoiceCallWithoutCoinsLeadsToTheChargeDialog() {
        MainActivity activity = TestApp.launch();
        HomePage home = (HomePage) TestApp.open(activity, "/home@local");
        View[] fab = {null};
        await(10_000, () -> {
            Fragment local = home.getChildFragmentManager().findFragmentByTag("local");
            fab[0] = local == null || local.getView() == null ? null : local.requireView().findViewById(com.garrerix.android.R.id.earnMoneyFabView);
            return fab[0] != null && fab[0].hasOnClickListeners();
        });
        fab[0].performClick();
        Fragment choice = TestApp.settle(activity, "earnMoney", 10_000);
        choice.requireView().findViewById(com.garrerix.android.R.id.voiceCall).performClick();
        TestApp.settle(activity, "chargeCoins", 10_000);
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
