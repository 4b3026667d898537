package app.exchange.dialog;

import kotlin.ResultKt;
import app.ui.dialog.confirm.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that asks ConfirmDialog for a dialog on the host of the location modal, reached
 * through callback.listener.outer.
 */
public final class ExLocationSendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ExLocationConfirmListener callback;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        ConfirmDialog.INSTANCE.getDialog(ExLocationModal.getDialogHost(callback.listener.outer.locationModal));
        return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        ExLocationConfirmListener callback = this.callback;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Same body as m. Keep both in step.
        ConfirmDialog.INSTANCE.getDialog(ExLocationModal.getDialogHost(callback.listener.outer.locationModal));
        return Unit.INSTANCE;
    }

    public ExLocationSendCoroutine(kotlin.coroutines.Continuation completion, ExLocationConfirmListener callback) {
        super(2, completion);
        this.callback = callback;
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The new instance carries the same callback, so every run reaches the same modal.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExLocationSendCoroutine(completion, callback);
    }
}
