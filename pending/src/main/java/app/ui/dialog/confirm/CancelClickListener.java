package app.ui.dialog.confirm;

import app.navigation.dialog.BaseDialogFragment;
import android.view.View;

import i0.a.q0;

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
        e.l.a.a.b.j.a.W2(e.l.a.a.b.j.a.c(q0.a()), null, null, new CancelCoroutine(null), 3, null);
        if (enabled) {
            // The re-enable timer starts at the tap and does not wait for the coroutine, so with
            // 500 ms a tap 500 ms later can dismiss again.
            this.view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }

    final class CancelCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        CancelCoroutine(h0.q.d_2 completion) {
            super(2, completion);
        }

        @Override
        public final Object m(Object result) {
            e.l.a.a.b.j.a.K4(result);
            // Only defaults are used here, so no result value travels with the dismissal.
            CancelClickListener.this.dialog.getNavigationHost().attachFragment(CancelClickListener.this.dialog, null);

            return h0.m.a;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new CancelCoroutine(completion);
        }

        @Override
        public final Object y(Object p1, Object p2) {
            return ((CancelCoroutine) this.k(p1, (h0.q.d_2) p2)).m(h0.m.a);
        }
    }
}
