/*
 * Each tap runs the red-packet modal's close action through a coroutine on the main dispatcher,
 * started in a fresh scope. When blockRepeat is set, the clicked view is made unclickable before
 * the launch, and a task posted to that view makes it clickable again once delayMillis has passed.
 * The constructor only stores its five arguments, and onClick reads them on every tap.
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
 * Close-button handler for RedPackageModal. It blocks repeat taps for delayMillis and runs the
 * modal's dismiss() inside a coroutine.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final View clickView;
    /**
     * When false, the clickable state is never touched, and every tap launches its own coroutine.
     */
    public final boolean blockRepeat;
    public final View sourceView;
    /**
     * Length of the repeat-block window in milliseconds. RedPackageModal passes 500.
     */
    public final long delayMillis;
    public final RedPackageModal modal;

    @Override
    public final void onClick(View view) {
        if (blockRepeat) {
            clickView.setClickable(false);
        }
        // the click action, launched on the main dispatcher
        @DebugMetadata(c = "com.garrerix.android.features.alert.RedPackageModal$onViewCreated$$inlined$OnClick$1$1", f = "RedPackageModal.kt", l = {}, m = "invokeSuspend")
        final class CloseClickListener1 extends SuspendLambda implements Function2<Object, Object, Object> {
            @Override
            public final Object invokeSuspend(Object result) {
                // A failed result is rethrown here, so dismiss() only runs after a successful resume.
                ResultKt.throwOnFailure(result);
                CloseClickListener.this.modal.dismiss();
                return Unit.INSTANCE;
            }

            @Override
            public final Object invoke(Object receiver, Object continuation) {
                // Runs the same body as invokeSuspend directly on the calling thread. It builds no
                // new instance and does not go through the dispatcher.
                Continuation completion = (Continuation) continuation;
                completion.getContext();
                ResultKt.throwOnFailure(Unit.INSTANCE);
                CloseClickListener.this.modal.dismiss();
                return Unit.INSTANCE;
            }

            public CloseClickListener1(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                // Returns a new instance bound to the given completion and ignores the value
                // argument. That instance's invokeSuspend holds the dismiss body.
                return (Continuation<Unit>) (Continuation) new CloseClickListener1(completion);
            }
        }
        // A new scope is built on every click, so each tap gets its own job. Dispatchers.Main with
        // the default start dispatches the body to the main thread, so dismiss() runs after this
        // onClick returns, not inside it.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CloseClickListener1(null));
        if (blockRepeat) {
            // The task is posted on the clicked view's own queue. With delayMillis 500, a tap at
            // time 0 leaves the view unclickable until about 500 ms later, so touches in that
            // window start no second launch.
            clickView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    CloseClickListener.this.clickView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    public CloseClickListener(View clickView, boolean blockRepeat, View sourceView, long delayMillis, RedPackageModal modal) {
        this.clickView = clickView;
        this.blockRepeat = blockRepeat;
        this.sourceView = sourceView;
        this.delayMillis = delayMillis;
        this.modal = modal;
    }
}
