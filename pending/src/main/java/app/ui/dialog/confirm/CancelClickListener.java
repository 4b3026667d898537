package app.ui.dialog.confirm;

import android.view.View;

import app.navigation.dialog.BaseDialog;
import kotlinx.coroutines.Dispatchers;

/**
 * Cancel row handler: dismisses the dialog from a coroutine and sends no event to the result
 * listener.
 */
public final class CancelClickListener implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final SelectImageBottomDialog dialog;

    public CancelClickListener(View view, boolean enabled, View button, long delayMillis, SelectImageBottomDialog dialog) {
        this.view = view;
        this.enabled = enabled;
        this.button = button;
        this.delayMillis = delayMillis;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        // Blocks repeated taps until the delay has passed
        if (enabled) {
            this.view.setClickable(false);
        }

        // The dismissal runs in the launched coroutine, after this call returns.
        e.l.a.a.b.j.a.W2(e.l.a.a.b.j.a.c(Dispatchers.getMain()), null, null, new CancelCoroutine(null), 3, null);
        if (enabled) {
            // The re-enable timer starts at the tap and does not wait for the coroutine, so with
            // 500 ms a tap 500 ms later can dismiss again.
            this.view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }

    final class CancelCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

        CancelCoroutine(kotlin.coroutines.Continuation completion) {
            super(2, completion);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            e.l.a.a.b.j.a.K4(result);
            // Only defaults are used here, so no result value travels with the dismissal.
            BaseDialog.dismissWithDefaults(CancelClickListener.this.dialog, null, 1, null);

            return kotlin.Unit.INSTANCE;
        }

        @Override
        public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
            return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new CancelCoroutine(completion);
        }

        @Override
        public final Object invoke(Object p1, Object p2) {
            return ((CancelCoroutine) (kotlin.coroutines.Continuation) this.create(p1, (kotlin.coroutines.Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        }
    }
}
