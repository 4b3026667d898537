/*
 * Click handler that reports false through RechargeBlockDialog.setResultFor from a coroutine
 * launched on the main dispatcher. It can make targetView unclickable and re-enable it after
 * delayMillis to absorb repeated taps. onClick owns the lockout timing, and the inner coroutine
 * only delivers the result.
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

/** Reports a declined recharge to the dialog; optionally blocks repeated clicks for a while. */
public final class GiveUpClickListener implements View.OnClickListener {
    public final View targetView;
    public final boolean disableDuringClick;
    public final View sourceView;
    /**
     * Lockout length in milliseconds; the dialog passes 500.
     */
    public final long delayMillis;
    public final RechargeBlockDialog dialog;

    public GiveUpClickListener(View targetView, boolean disableDuringClick, View sourceView, long delayMillis, RechargeBlockDialog dialog) {
        this.targetView = targetView;
        this.disableDuringClick = disableDuringClick;
        this.sourceView = sourceView;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    @Override public final void onClick(View view) {
        if (disableDuringClick) {
            // Disabling before the launch means a second tap arriving before the result is
            // delivered is ignored.
            targetView.setClickable(false);
        }
        // A new scope is built per click; with DEFAULT start on the main dispatcher the body is
        // queued rather than run inside onClick.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GiveUpCoroutine(null));
        if (disableDuringClick) {
            // Clicks come back after delayMillis, e.g. 500 ms with the dialog's setting, even
            // though the result was delivered much earlier.
            targetView.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    targetView.setClickable(true);
                }
            }, delayMillis);
        }
    }

    @DebugMetadata(c = "com.example.android.payment.phone.PhoneRechargeBlockDialog$onViewCreated$$inlined$OnClick$1$1", f = "PhoneRechargeBlockDialog.kt", l = {}, m = "invokeSuspend")
    private final class GiveUpCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        public GiveUpCoroutine(Continuation completion) {
            // Arity 2 matches Function2; the instance built in onClick gets a null completion.
            super(2, completion);
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            Intrinsics.checkNotNullParameter(continuation, "completion");
            return (Continuation<Unit>) (Continuation) new GiveUpCoroutine(continuation);
        }

        @Override
        public final Object invoke(Object parent, Object obj) {
            // Each invoke builds a new instance through create and resumes it with Unit.
            return ((GiveUpCoroutine) (Continuation) create(parent, (Continuation<?>) obj)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ChatUtilsKt.throwOnFailure(obj);
            MaterialButton button = (MaterialButton) sourceView;
            // There are no suspension points, so the body runs in one step and reports FALSE.
            RechargeBlockDialog.setResultFor(dialog, Boolean.FALSE);
            return Unit.INSTANCE;
        }
    }
}
