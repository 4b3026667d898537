/*
 * Handles a click on an auth item card by launching a main-thread coroutine that plays the
 * logged-in user's remote voice for the given source page. onClick can make the target view
 * unclickable, then launches ClickBlock, then posts RestoreClickable to make the view clickable
 * again after delayMs. ClickBlock reads the listener's card and sourcePage fields, which are fixed
 * at construction and shared by every click.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.content.Context;
import android.view.View;

import com.garrerix.android.features.me.AuthItemInfo;
import com.google.android.material.card.MaterialCardView;

import app.chat.message.VoicePlayer;
import app.party.model.UserSession;
import app.login.LoginManager;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class AuthItemClickListener implements View.OnClickListener {

    public final View card;
    public final long delayMs;
    public final boolean disableOnClick;
    public final AuthItemInfo info;
    public final String sourcePage;
    public final View target;

    @DebugMetadata(c = "com.garrerix.android.features.me.ProfileEditPage$$special$$inlined$OnClick$2$1", f = "ProfileEditPage.kt", l = {}, m = "invokeSuspend")
    public final class ClickBlock extends SuspendLambda implements Function2<Object, Object, Object> {

        public ClickBlock(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // The coroutine launch goes through create. It builds a fresh block bound to the same
            // listener and the launcher's completion, and the runtime then runs invokeSuspend on
            // that new block.
            ClickBlock block = AuthItemClickListener.this.new ClickBlock(continuation);
            return (Continuation) block;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            // invoke repeats the body of invokeSuspend instead of delegating to it, so any change
            // to the click work has to be made in both methods.
            Continuation<? super Unit> continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            continuation.getContext();
            Unit unit = Unit.INSTANCE;
            ChatUtilsKt.throwOnFailure(unit);
            MaterialCardView materialCardView = (MaterialCardView) AuthItemClickListener.this.card;
            // When sourcePage is null, a click does nothing beyond the clickable lock.
            if (AuthItemClickListener.this.sourcePage != null) {
                VoicePlayer voicePlayer = VoicePlayer.instance;
                Context context = materialCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.context");
                UserSession userSession = UserSession.INSTANCE;
                Long uid = LoginManager.getUid();
                // LoginManager.getUid() must return a uid at this point; with no logged-in user,
                // checkNotNull throws and the coroutine fails.
                Intrinsics.checkNotNull(uid);
                VoicePlayer.playRemoteVoice$default(voicePlayer, context, String.valueOf(uid.longValue()), AuthItemClickListener.this.sourcePage, null, null, 24);
            }
            return unit;
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            MaterialCardView materialCardView = (MaterialCardView) AuthItemClickListener.this.card;
            if (AuthItemClickListener.this.sourcePage != null) {
                VoicePlayer voicePlayer = VoicePlayer.instance;
                Context context = materialCardView.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "this.context");
                UserSession userSession = UserSession.INSTANCE;
                Long uid = LoginManager.getUid();
                Intrinsics.checkNotNull(uid);
                // The uid is passed as a decimal string, for example 42L becomes "42". Mask 24 (8
                // + 16) leaves the fourth and fifth parameters, the two nulls, at their defaults.
                VoicePlayer.playRemoteVoice$default(voicePlayer, context, String.valueOf(uid.longValue()), AuthItemClickListener.this.sourcePage, null, null, 24);
            }
            return Unit.INSTANCE;
        }
    }

    public final class RestoreClickable implements Runnable {
        public RestoreClickable() {
        }

        @Override
        public final void run() {
            // Sets target clickable with no check, even if something else made it unclickable in
            // the meantime.
            AuthItemClickListener.this.target.setClickable(true);
        }
    }

    /**
     * view gets the clickable lock, card must be a MaterialCardView for the click block, delayMs is the
     * lock time in milliseconds, and sourcePage selects what to play.
     */
    public AuthItemClickListener(View view, boolean disableOnClick, View card, long delayMs, AuthItemInfo authItemInfo, String sourcePage) {
        this.target = view;
        this.disableOnClick = disableOnClick;
        this.card = card;
        this.delayMs = delayMs;
        this.info = authItemInfo;
        this.sourcePage = sourcePage;
    }

    // Runs the click work in a coroutine; the view stays unclickable for delayMs when disableOnClick is set.
    @Override
    public final void onClick(View view) {
        if (this.disableOnClick) {
            this.target.setClickable(false);
        }
        // Dispatchers.Main posts the block to the main looper instead of running it inline, so
        // onClick returns before the voice call starts.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ClickBlock(null));
        if (this.disableOnClick) {
            // The lock is timed from the tap, not from the end of ClickBlock. With delayMs 500,
            // the view accepts clicks again 500 ms after the tap, whatever the block is still
            // doing.
            this.target.postDelayed(new RestoreClickable(), this.delayMs);
        }
    }
}
