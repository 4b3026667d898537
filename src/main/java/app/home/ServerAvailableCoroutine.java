/*
 * Coroutine body that sends the captured DataRequest through the shared IM client and drops
 * whatever reply comes back. It takes IMManager's DEFAULT instance as an ApiClientImpl and passes
 * a ClientConsumer wrapping EmptyResponseLambda as the listener.
 */
package app.home;

import kotlin.ResultKt;
import app.im.client.ClientConsumer;
import app.im.client.IMManager;
import app.im.client2.ApiClientImpl;
import app.im.request.DataRequest;

@kotlin.coroutines.jvm.internal.DebugMetadata(c="com.garrerix.android.features.home.MainActivity$onCallServerAvailableCallback$1", f="MainActivity.kt", l={}, m="invokeSuspend")
public final class ServerAvailableCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    // Request fixed at construction and copied into each instance built by create.
    public final DataRequest request;

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        IMManager manager = IMManager.DEFAULT.getInstance();
        // The cast requires the manager to be an ApiClientImpl; any other type fails here with
        // ClassCastException before anything is sent.
        ApiClientImpl client = (ApiClientImpl)manager;

        if(client == null) {
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(EmptyResponseLambda.INSTANCE, "listener");
        // This body never suspends, so it completes as soon as send returns.
        client.send(request, new ClientConsumer(client, EmptyResponseLambda.INSTANCE));
        return kotlin.Unit.INSTANCE;
    }

    // Builds a fresh copy through create and runs it with Unit, because there is no earlier suspension
    // result.
    @Override
    public final Object invoke(Object value, Object completion) {
        return ((ServerAvailableCoroutine) (kotlin.coroutines.Continuation) this.create(value, ((kotlin.coroutines.Continuation)completion))).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public ServerAvailableCoroutine(DataRequest defaultDataRequest, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.request = defaultDataRequest;
    }

    // Each copy keeps the same request but gets the caller's completion, so one template instance
    // can be launched more than once.
    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object object, kotlin.coroutines.Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        ServerAvailableCoroutine serverAvailableCoroutine = new ServerAvailableCoroutine(this.request, completion);
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) serverAvailableCoroutine;
    }
}
