/*
 * Click handler that reports true through RechargeBlockDialog.setResultFor from a coroutine on the
 * main dispatcher. When disableDuringClick is set, targetView stops accepting clicks until
 * delayMillis have passed. onClick handles that lockout, while the inner coroutine carries only
 * the result delivery.
 */
package app.recharge.block;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.ResultKt;
import android.view.View;


import com.google.android.material.button.MaterialButton;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/** Reports an accepted recharge to the dialog; optionally blocks repeated clicks for a while. */
public final class OpenRightNowClickListener implements View.OnClickListener {
    public final View targetView;
    public final boolean disableDuringClick;
    public final View sourceView;
    /**
     * Milliseconds the target stays unclickable; the dialog uses 500.
     */
    public final long delayMillis;
    public final RechargeBlockDialog dialog;

    public OpenRightNowClickListener(View targetView, boolean disableDuringClick, View sourceView, long delayMillis, RechargeBlockDialog dialog) {
        this.targetView = targetView;
        this.disableDuringClick = disableDuringClick;
        this.sourceView = sourceView;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        if (disableDuringClick) {
            // Turned off before the coroutine is queued, so taps made before the result arrives do
            // nothing.
            targetView.setClickable(false);
        }
        // Each click creates its own main-dispatcher scope; DEFAULT start dispatches the body to a
        // later main-thread turn.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new OpenRightNowCoroutine(null));
        if (disableDuringClick) {
            // Re-enabling is timed from the click, not from the result, e.g. 500 ms after the tap
            // with the dialog's setting.
            targetView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    targetView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    @DebugMetadata(c = "com.example.android.payment.phone.PhoneRechargeBlockDialog$onViewCreated$$inlined$OnClick$2$1", f = "PhoneRechargeBlockDialog.kt", l = {}, m = "invokeSuspend")
    private final class OpenRightNowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public OpenRightNowCoroutine(Continuation completion) {
            // Arity 2 for Function2; onClick passes a null completion.
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation<Unit>) (Continuation) new OpenRightNowCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object parent, Object obj) {
            // invoke always goes through create, so every run uses a fresh instance resumed with
            // Unit.
            return ((OpenRightNowCoroutine) (Continuation) create(parent, (Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            MaterialButton button = (MaterialButton) sourceView;
            // Runs straight through without suspending and reports TRUE to the dialog.
            RechargeBlockDialog.setResultFor(dialog, Boolean.TRUE);
            return Unit.INSTANCE;
        }
    }
}
