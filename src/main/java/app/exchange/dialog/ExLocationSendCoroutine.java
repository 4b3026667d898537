package app.exchange.dialog;

import kotlin.ResultKt;
import app.navigation.NavigationHost;
import app.ui.loading.LoadingLayerManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine step that closes the loading layer on the host of the location modal when no location
 * could be had.
 */
public final class ExLocationSendCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final NavigationHost callback;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        LoadingLayerManager.dismiss(callback);
        return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(Object scope, Object continuation) {
        kotlin.coroutines.Continuation completion = (kotlin.coroutines.Continuation) continuation;
        NavigationHost callback = this.callback;
        completion.getContext();
        ResultKt.throwOnFailure(Unit.INSTANCE);
        // Same body as invokeSuspend. Keep both in step.
        LoadingLayerManager.dismiss(callback);
        return Unit.INSTANCE;
    }

    public ExLocationSendCoroutine(kotlin.coroutines.Continuation completion, NavigationHost callback) {
        super(2, completion);
        this.callback = callback;
    }

    public ExLocationSendCoroutine() {
        this(null, null);
    }

    /** The location could not be had: the loading layer the fetch showed on [host] goes. */
    public final void resendLocation(NavigationHost host) {
        new ExLocationSendCoroutine(null, host).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final kotlin.coroutines.Continuation<Unit> create(Object value, kotlin.coroutines.Continuation<?> completion) {
        // The new instance carries the same callback, so every run reaches the same modal.
        return (kotlin.coroutines.Continuation<Unit>) (kotlin.coroutines.Continuation) new ExLocationSendCoroutine(completion, callback);
    }
}
