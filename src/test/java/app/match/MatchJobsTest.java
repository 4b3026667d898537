package app.match;

import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;

import com.airbnb.epoxy.EpoxyModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.match.bgmatch.BgMatchHolder;
import app.api.ViewIds;
import app.match.video.VideoMatchFragment;
import app.home.HomePage;
import com.garrerix.android.R;
import app.match.video.VideoMatchRecordEpoxyModel;
import app.util.AppUtils;
import com.garrerix.android.features.home.MainActivity;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import stubs.server.Accounts;
import stubs.server.User;

/**
 * The match jobs from the app's routes against the stand-in server: video matching and the background match with the
 * video history, the earn-money chooser, the human match. (The match pages themselves animate without end: their
 * scrolling image view posts a frame from each frame, which Robolectric's clock never gets past.)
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
        User her = online("视频匹配的她", 2);
        MainActivity activity = TestApp.launch();
        // As the video match page and the female "background match" button start it: it asks the server
        // (sns/titan/match_video) with the location until it answers with a match.
        BgMatchHolder.INSTANCE.startMatch(activity, 3);
        VideoMatchFragment history = (VideoMatchFragment) open(activity, "videoMatchHistory");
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
