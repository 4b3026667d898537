/*
 * Checks that a video match started through the app's route handling opens a video call from the
 * matched woman. Before launch, the test gives me coins and logs the woman in so she counts as
 * online. It also grants audio and camera permissions and binds the RTC service to an instance
 * built by Robolectric. Frames are paused so the page's animation follows the app clock. After the
 * call screen appears, it checks CallManager2's current message, then stops the match and cancels
 * the call, waiting until no call is active.
 */
package app.match;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import androidx.lifecycle.LifecycleOwnerKt;

import com.garrerix.android.features.home.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

import java.util.function.BooleanSupplier;

import app.TestApp;
import app.call.CallFragment;
import app.call.billing.CallManager2;
import app.match.bgmatch.BgMatchHolder;
import app.util.AppUtils;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import pub.fury.im.features.conversation.session.call.service.RtcFGService;
import stubs.server.Accounts;
import stubs.server.User;

/**
 * A video match ends in a call: the stand-in rings the
 * matched woman's call through the IM stand-in, auto-entered and reverse, and the app opens its call screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MatchCallTest {

    @Test
    public void videoMatchWithCoinsOpensTheCallWithTheMatchedWoman() {
        User me = TestApp.loggedInUser();
        Accounts accounts = TestApp.servers().accounts;
        User her;
        synchronized (accounts) {
            // Without coins, the videoMatch route leads to chargeCoins instead of matching, as
            // MatchJobsTest shows.
            me.coinBuy = 1000;
            her = accounts.create();
            her.nickname = "匹配来电的她";
            her.sex = 2;
            her.registered = true;
            // Logging her in makes her online, which the match needs in order to find her.
            accounts.login(her);
        }
        Application app = RuntimeEnvironment.getApplication();
        // Grants the microphone and camera permissions the call uses before the activity launches.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Robolectric returns the binder registered here whenever the app binds to that component,
        // so the app reaches a real RtcFGService instance created outside it.
        RtcFGService service = Robolectric.buildService(RtcFGService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RtcFGService.class),
                service.onBind(new Intent(app, RtcFGService.class)));
        // The match page animates without end: frames follow the app's clock (see MatchJobsTest).
        ShadowChoreographer.setPaused(true);
        MainActivity activity = TestApp.launch();
        // Runs the suspend function AppUtils.handleRoute as a coroutine in the activity's
        // lifecycle scope; the Java lambda receives the continuation and passes it on.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, cont) -> AppUtils.handleRoute("videoMatch", activity.getNavigationHost(), activity, cont));

        await(() -> activity.getSupportFragmentManager().findFragmentByTag("ttCall") instanceof CallFragment);
        assertTrue(CallManager2.currentMessage.getContent().getCall().getIsVideo());
        // The call's sender must be the matched woman, not just any user.
        assertEquals(her.id, CallManager2.currentMessage.sender.id);
        // Matching stops before the call is cancelled. The wait afterwards matters because
        // CallManager2.instance is static and an active call would otherwise remain for the next
        // test.
        BgMatchHolder.INSTANCE.stopMatch();
        CallManager2.instance.cancelCall();
        await(() -> !CallManager2.instance.isCallActive());
    }

    /** Runs the app's clock at the wall clock's pace (the IM requests time out by it) until [done]. */
    private static void await(BooleanSupplier done) {
        // Allows 40 s. Each round advances TestApp by 50 and sleeps 50 ms, so the app clock moves
        // at about the wall clock's pace.
        long end = System.currentTimeMillis() + 40_000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("not reached");
            TestApp.run(50);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
