/*
 * Coroutine body run with the current sign-in state. When signedIn is false it resets per-user
 * state held in globals and view models; when true it does nothing. The reset stops location
 * tracking, zeroes the unread count, stops voice playback, empties the user view model and the
 * profile cache, stops background matching, drops queued real-time popups, and clears the guide.
 */
package app.home;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import java.util.concurrent.CancellationException;
import com.garrerix.android.features.alert.helper.RealTimePopUpController;

import app.match.VoicePlayer;
import app.match.bgmatch.BgMatchHolder;
import app.profile.edit.UserViewModel;

import kotlin.coroutines.Continuation;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.garrerix.android.features.home.MainActivity$setupModels$3$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainActivityResetJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final LoginStateHandler host;
    public final boolean signedIn;

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        // Only the signed-out case resets anything; a signed-in update returns Unit at once.
        if (!signedIn) {

            PlaygroundUtils playground = PlaygroundUtils.instance;
            kotlinx.coroutines.Job job = PlaygroundUtils.locationJob;
            if (job != null) {
                // The location job is cancelled before its reference is cleared, so it does not
                // keep running with nothing pointing at it.
                job.cancel((CancellationException) null);
            }
            PlaygroundUtils.locationJob = null;
            // Coordinates are reset to empty strings, not null.
            PlaygroundUtils.longitude = "";
            PlaygroundUtils.latitude = "";
            PlaygroundUtils.showRecommend = false;
            PlaygroundUtils.dashboard = null;


            // postValue delivers to observers later on the main thread, so code that reads right
            // after this may still see the old count.
            this.host.mainActivity.unreadModel.getValue().unreadCount.postValue(new Long(0));

            VoicePlayer.instance.stopPlayback();

            UserViewModel userVm = this.host.mainActivity.getConnectionVm();
            userVm.getRepository().getUsers().setValue(null);

            // Object fields are posted as null, counts as 0 and match flags as false.
            userVm.userInfo.postValue(null);
            userVm.photos.postValue(null);
            userVm.followers.postValue(0);
            userVm.age.postValue(0);
            userVm.userProps.postValue(null);
            userVm.userSetting.postValue(null);
            userVm.tags.postValue(null);
            userVm.hobbies.postValue(null);
            userVm.emotionalQAs.postValue(null);
            userVm.authStatus.postValue(null);
            userVm.matchFlagB.postValue(false);
            userVm.matchFlagA.postValue(false);


            ProfileHelper helper = ProfileHelper.instance;
            // The cache is static, so clearing it affects every use of ProfileHelper.
            ProfileHelper.cache.clear();


            BgMatchHolder.instance.stopMatch();

            if (RealTimePopUpController.Companion == null) {
                throw null;
            }
            RealTimePopUpController.pending.clear();
            // The pending queue and the showing flag are static and are reset together, so no
            // popup is left queued or marked as on screen.
            RealTimePopUpController.showing = false;


            this.host.mainActivity.clearGuide();
        }
        return kotlin.Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Continuation completion = (Continuation) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // Creates a fresh copy with the same host and flag and runs its body directly.
        return new MainActivityResetJob(this.host, this.signedIn, completion).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public MainActivityResetJob(LoginStateHandler state, boolean signedIn, Continuation completion) {
        super(2, completion);
        this.host = state;
        this.signedIn = signedIn;
    }

    @Override
    public final Continuation<kotlin.Unit> create(Object obj, Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        // The coroutine machinery calls create on launch and gets a copy bound to the launch's
        // continuation.
        return (Continuation<kotlin.Unit>) (Continuation) new MainActivityResetJob(this.host, this.signedIn, completion);
    }
}
