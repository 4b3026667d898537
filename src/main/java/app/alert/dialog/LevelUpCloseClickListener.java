/*
 * Handles taps on the level-up modal's close icon. The view can be made unclickable first, then a
 * main-dispatcher coroutine is launched whose body calls dismiss() on the stored modal. When
 * blockRepeat is set, a task posted to the view makes it clickable again after delayMillis. Every
 * tap builds a new coroutine scope, so no state is shared between taps except the view's clickable
 * flag.
 */
package app.alert.dialog;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.Dispatchers;

/**
 * Close-button handler for LevelUpModal. It blocks repeat taps for delayMillis and runs the
 * modal's dismiss() inside a coroutine.
 */
public final class LevelUpCloseClickListener implements View.OnClickListener {
    public final View clickView;
    /**
     * When false, the view's clickable flag is left alone, and each tap dismisses through its own
     * coroutine.
     */
    public final boolean blockRepeat;
    public final View sourceView;
    /**
     * Milliseconds until the view is clickable again. LevelUpModal passes 500.
     */
    public final long delayMillis;
    public final LevelUpModal modal;

    @Override
    public final void onClick(View view) {
        if (blockRepeat) {
            clickView.setClickable(false);
        }
        // the click action, launched on the main dispatcher
        @DebugMetadata(c = "com.garrerix.android.features.alert.LevelUpModal$onViewCreated$$inlined$OnClick$1$1", f = "LevelUpModal.kt", l = {}, m = "invokeSuspend")
        final class LevelUpCloseClickListener1 extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // A failed result is rethrown here, so dismiss() only runs after a successful resume.
                ResultKt.throwOnFailure(result);
                LevelUpCloseClickListener.this.modal.dismiss();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object receiver, Object continuation) {
                // Performs the dismiss directly on the calling thread, with the same steps as
                // invokeSuspend but without the dispatcher.
                Continuation completion = (Continuation) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                LevelUpCloseClickListener.this.modal.dismiss();
                return Unit.INSTANCE;
            }

            public LevelUpCloseClickListener1(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Returns a fresh instance bound to the completion and ignores the value argument.
                // That instance's invokeSuspend performs the dismiss.
                return (Continuation<Unit>) (Continuation) new LevelUpCloseClickListener1(completion);
            }
        }
        // The default start dispatches the body to the main thread, so dismiss() runs after this
        // handler returns, in a scope made for this single tap.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LevelUpCloseClickListener1(null));
        if (blockRepeat) {
            // Posted on the clicked view. A tap at time 0 with delayMillis 500 keeps the close
            // icon unclickable until about 500 ms, which blocks a second dismiss launch.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    LevelUpCloseClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public LevelUpCloseClickListener(View clickView, boolean blockRepeat, View sourceView, long delayMillis, LevelUpModal modal) {
        this.clickView = clickView;
        this.blockRepeat = blockRepeat;
        this.sourceView = sourceView;
        this.delayMillis = delayMillis;
        this.modal = modal;
    }
}
