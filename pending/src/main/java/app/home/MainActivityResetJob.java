package app.home;

import kotlin.ResultKt;
import java.util.concurrent.CancellationException;
import com.garrerix.android.features.alert.helper.RealTimePopUpController;

import app.match.VoicePlayer;
import app.match.bgmatch.BgMatchHolder;
import app.profile.edit.UserViewModel;

import h0.q.d_2;

/**
 * Clears per-user state when the login state turns to signed out. When signed in, it does nothing.
 */
@h0.q.k.a.e_2(c = "com.garrerix.android.features.home.MainActivity$setupModels$3$2", f = "MainActivity.kt", l = {}, m = "invokeSuspend")
public final class MainActivityResetJob extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final LoginStateHandler host;
    public final boolean signedIn;

    @Override
    public final Object m(Object obj) {
        ResultKt.throwOnFailure(obj);
        if (!signedIn) {

            PlaygroundUtils playground = PlaygroundUtils.instance;
            i0.a.l1 job = PlaygroundUtils.locationJob;
            // The location job is cancelled before the field is cleared, so no running job is left
            // without a reference.
            if (job != null) {
                job.cancel((CancellationException) null);
            }
            PlaygroundUtils.locationJob = null;
            // Coordinates go back to empty strings, not null.
            PlaygroundUtils.longitude = "";
            PlaygroundUtils.latitude = "";
            PlaygroundUtils.showRecommend = false;
            PlaygroundUtils.dashboard = null;


            ((UnreadCountViewModel) this.host.mainActivity.unreadModel.getValue()).unreadCount.k(new Long(0));

            VoicePlayer.instance.stopPlayback();

            UserViewModel userVm = this.host.mainActivity.getConnectionVm();
            // The repository profile is cleared first, then each view model field. Counts reset to
            // 0, match flags to false and the rest to null.
            userVm.getRepository().profile.j(null);

            userVm.userInfo.k(null);
            userVm.photos.k(null);
            userVm.followers.k(0);
            userVm.age.k(0);
            userVm.userProps.k(null);
            userVm.userSetting.k(null);
            userVm.tags.k(null);
            userVm.hobbies.k(null);
            userVm.emotionalQAs.k(null);
            userVm.authStatus.k(null);
            userVm.matchFlagB.k(false);
            userVm.matchFlagA.k(false);


            ProfileHelper helper = ProfileHelper.instance;
            // Cached profiles from the previous user are dropped.
            ProfileHelper.cache.clear();


            BgMatchHolder.instance.stopMatch();

            if (RealTimePopUpController.Companion == null) {
                throw null;
            }
            // Pending popups are dropped and the showing flag is reset, so the next user starts
            // with none.
            RealTimePopUpController.pending.clear();
            RealTimePopUpController.showing = false;


            this.host.mainActivity.clearGuide();
        }
        return h0.m.a;
    }

    @Override
    public final Object y(Object o, Object o1) {
        d_2 completion = (d_2) o1;
        h0.t.d.k.e(completion, "completion");
        // Runs a fresh copy with the same host and flag.
        return new MainActivityResetJob(this.host, this.signedIn, completion).m(h0.m.a);
    }

    public MainActivityResetJob(LoginStateHandler state, boolean signedIn, d_2 completion) {
        super(2, completion);
        this.host = state;
        this.signedIn = signedIn;
    }

    @Override
    public final d_2<h0.m> k(Object obj, d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        return (d_2<h0.m>) (d_2) new MainActivityResetJob(this.host, this.signedIn, completion);
    }
}
