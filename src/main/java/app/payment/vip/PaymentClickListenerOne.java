/*
 * Handles a pay-button click by scheduling a task on the main coroutine dispatcher. The task reads
 * the dialog's current VIP spec and, when one exists, asks the dialog's page host to attach a
 * ChargeResult built from that spec and the payment info returned by AppUtils.getWxPayInfo. With
 * debounce on, the clicked view is made unclickable before the task is launched. A timed post
 * makes it clickable again, so the guard lasts debounceDelay milliseconds however the task ends.
 */
package app.payment.vip;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import android.view.View;

import com.garrerix.android.widget.PayBtn;

import app.payment.ChargeResult;
import app.navigation.NavigationHost;
import app.util.AppUtils;

import kotlinx.coroutines.Dispatchers;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import pub.fury.platform.conf.PaymentInfo;
import pub.fury.platform.conf.VipSpec;

public final class PaymentClickListenerOne implements View.OnClickListener {
    public final View clickView;
    public final boolean debounce;
    public final View payButton;
    /**
     * Milliseconds between disabling and re-enabling clickView; read only when debounce is true.
     */
    public final long debounceDelay;
    public final ChargeVipDialog dialog;

    @Override
    public final void onClick(View v) {
        if (debounce) {
            clickView.setClickable(false);
        }
        final class PayTask extends SuspendLambda implements Function2<Object, Object, Object> {
            PayTask(Continuation completion) {
                super(2, completion);
            }

            @Override
            public final Object invokeSuspend(Object result) {
                PayBtn button = (PayBtn) payButton;
                VipSpec spec = ChargeVipDialog.currentVipSpec(dialog);
                // A null spec makes the task a no-op: nothing is attached, and the view is still
                // re-enabled by the delayed post.
                if (spec != null) {
                    NavigationHost host = dialog.getPageHost();
                    PaymentInfo wxPayInfo = AppUtils.getWxPayInfo();
                    // A null payment info ends the task with IllegalStateException before
                    // attachFragment is called, so no ChargeResult reaches the host.
                    if (wxPayInfo == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    host.attachFragment(dialog, new ChargeResult(spec, wxPayInfo));
                }
                return Unit.INSTANCE;
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                return (Continuation<Unit>) (Continuation) new PayTask(completion);
            }

            @Override
            public final Object invoke(Object scope, Object completion) {
                // Builds a fresh task bound to the given completion and runs its body at once with
                // Unit; the body has no suspension points, so it finishes within that call.
                return ((PayTask) (Continuation) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
            }
        }
        // The scope is created here and not kept, so nothing in this class can cancel the task
        // once it is launched.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PayTask(null));
        if (debounce) {
            // Re-enables the view once the debounce delay has passed.
            clickView.postDelayed((new Runnable() {
                public final void run() {
                    clickView.setClickable(true);
                }
            }), debounceDelay);
        }
    }

    public PaymentClickListenerOne(View clickView, boolean debounce, View payButton, long debounceDelay, ChargeVipDialog dialog) {
        this.clickView = clickView;
        this.debounce = debounce;
        this.payButton = payButton;
        this.debounceDelay = debounceDelay;
        this.dialog = dialog;
    }
}
