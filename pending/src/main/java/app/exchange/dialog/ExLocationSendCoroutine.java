package app.exchange.dialog;

import kotlin.ResultKt;
import app.ui.dialog.confirm.ConfirmDialog;

import h0.m;
import h0.t.c.p;

/**
 * Coroutine step that asks ConfirmDialog for a dialog on the host of the location modal, reached
 * through callback.listener.outer.
 */
public final class ExLocationSendCoroutine extends h0.q.k.a.h_2 implements p {
    public final ExLocationConfirmListener callback;

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        ConfirmDialog.INSTANCE.getDialog(ExLocationModal.getDialogHost(callback.listener.outer.locationModal));
        return m.a;
    }


    @Override
    public final Object y(Object scope, Object continuation) {
        h0.q.d_2 completion = (h0.q.d_2) continuation;
        ExLocationConfirmListener callback = this.callback;
        completion.getContext();
        ResultKt.throwOnFailure(m.a);
        // Same body as m. Keep both in step.
        ConfirmDialog.INSTANCE.getDialog(ExLocationModal.getDialogHost(callback.listener.outer.locationModal));
        return m.a;
    }

    public ExLocationSendCoroutine(h0.q.d_2 completion, ExLocationConfirmListener callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final h0.q.d_2<m> k(Object value, h0.q.d_2<?> completion) {
        // The new instance carries the same callback, so every run reaches the same modal.
        return (h0.q.d_2<m>) (h0.q.d_2) new ExLocationSendCoroutine(completion, callback);
    }
}
