/*
 * Handles a tap on the voice-signature refresh button, with a short lock against repeat taps. A
 * tap can make targetView unclickable. It launches a main-dispatcher coroutine that calls
 * VoiceSignPage.reloadVoiceSign on the page. It then posts a task that restores clickability after
 * delayMillis. VoiceSignPage passes its refresh MaterialButton as both target and root with 500
 * ms, so taps within half a second trigger one reload.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshClickListener implements View.OnClickListener {
    public final boolean disableDuringDelay;
    public final View targetView;
    public final VoiceSignPage page;
    public final View rootView;
    public final long delayMillis;

    public RefreshClickListener(
            View view,
            boolean disableDuringDelay,
            View materialButton,
            long delayMillis,
            VoiceSignPage page
    ) {
        this.targetView = view;
        this.disableDuringDelay = disableDuringDelay;
        // rootView must be a MaterialButton, because the coroutine casts it and throws
        // ClassCastException otherwise.
        this.rootView = materialButton;
        this.delayMillis = delayMillis;
        this.page = page;
    }

    @Override
    public final void onClick(View v) {
        if (this.disableDuringDelay)
            this.targetView.setClickable(false);

        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadVoiceCoroutine(null));

        if (this.disableDuringDelay)
            this.targetView.postDelayed(() -> targetView.setClickable(true), delayMillis);
    }

    @DebugMetadata(
            c = "com.garrerix.android.features.me.UploadVoiceSignPage$onViewCreated$$inlined$OnClick$1$1",
            f = "UploadVoiceSignPage.kt",
            l = {},
            m = "invokeSuspend"
    )
    final class ReloadVoiceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        ReloadVoiceCoroutine(Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            // Each start gets a fresh instance bound to its own completion, so separate launches
            // share no coroutine state.
            return (Continuation<Unit>) (Continuation) new ReloadVoiceCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            Continuation continuation = (Continuation) obj2;
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return ((ReloadVoiceCoroutine) (Continuation) create(obj, continuation)).invokeSuspend(Unit.INSTANCE);
        }

        // kotlin.coroutines.jvm.internal.BaseContinuationImpl
        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            MaterialButton view = (MaterialButton) rootView;
            // reloadVoiceSign starts the page's own reload coroutine in the page's scope, so this
            // coroutine ends without waiting for the reload.
            VoiceSignPage.reloadVoiceSign(page);
            return Unit.INSTANCE;
        }
    }
}
