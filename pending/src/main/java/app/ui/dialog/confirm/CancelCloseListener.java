package app.ui.dialog.confirm;

import android.view.View;

import i0.a.q0;

/**
 * Cancel button handler: sends the dialog's cancel value to its confirm result listener.
 */
public final class CancelCloseListener implements View.OnClickListener {
    public final View view;
    public final boolean enabled;
    public final View button;
    public final long delayMillis;
    public final ConfirmDialog dialog;

    public CancelCloseListener(View view, boolean enabled, View button, long delayMillis, ConfirmDialog dialog) {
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

        // The result is delivered from the launched coroutine, not inside this call.
        e.l.a.a.b.j.a.W2(e.l.a.a.b.j.a.c(q0.a()), null, null, new CancelCloseCoroutine(null), 3, null);
        if (enabled) {
            // The re-enable timer starts at the tap, so with 500 ms a second cancel can be sent
            // 500 ms after the first click.
            this.view.postDelayed(() -> view.setClickable(true), delayMillis);
        }
    }

    final class CancelCloseCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {

        CancelCloseCoroutine(h0.q.d_2 completion) {
            super(2, completion);
        }

        @Override
        public final Object m(Object result) {
            e.l.a.a.b.j.a.K4(result);
            ConfirmDialog confirmDialog = CancelCloseListener.this.dialog;
            Object value = confirmDialog.cancelResult.getValue();
            // Tagged with the runtime class, so a ConfirmDialog subclass is reported under its own
            // class. The dialog is not dismissed here.
            confirmDialog.getNavigationHost().showPage(confirmDialog.getClass(), value);

            return h0.m.a;
        }

        @Override
        public final h0.q.d_2<h0.m> k(Object value, h0.q.d_2<?> completion) {
            return (h0.q.d_2<h0.m>) (h0.q.d_2) new CancelCloseCoroutine(completion);
        }

        @Override
        public final Object y(Object p1, Object p2) {
            return ((CancelCloseCoroutine) this.k(p1, (h0.q.d_2) p2)).m(h0.m.a);
        }
    }
}
