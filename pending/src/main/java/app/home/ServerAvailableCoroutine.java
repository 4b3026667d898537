package app.home;

import kotlin.ResultKt;
import app.im.client.ClientConsumer;
import app.im.client.IMManager;
import app.im.client2.ApiClientImpl;
import app.im.request.DataRequest;

/**
 * Sends the captured request through the IM client and ignores the response.
 */
@h0.q.k.a.e_2(c="com.garrerix.android.features.home.MainActivity$onCallServerAvailableCallback$1", f="MainActivity.kt", l={}, m="invokeSuspend")
public final class ServerAvailableCoroutine extends h0.q.k.a.h_2 implements h0.t.c.p {
    public final DataRequest request;

    @Override
    public final Object m(Object result) {
        ResultKt.throwOnFailure(result);
        IMManager manager = IMManager.DEFAULT.getInstance();
        // If the manager is not an ApiClientImpl, this cast throws ClassCastException.
        ApiClientImpl client = (ApiClientImpl)manager;

        if(client == null) {
            // throw null raises NullPointerException when there is no manager instance.
            throw null;
        }
        h0.t.d.k.e(request, "request");
        h0.t.d.k.e(EmptyResponseLambda.INSTANCE, "listener");
        // EmptyResponseLambda discards whatever the client delivers.
        client.send(request, new ClientConsumer(client, EmptyResponseLambda.INSTANCE));
        return h0.m.a;
    }

    // Builds a fresh copy through k and runs it with Unit, because there is no earlier suspension
    // result.
    @Override
    public final Object y(Object value, Object completion) {
        return ((ServerAvailableCoroutine) this.k(value, ((h0.q.d_2)completion))).m(h0.m.a);
    }

    public ServerAvailableCoroutine(DataRequest defaultDataRequest, h0.q.d_2 continuation) {
        super(2, continuation);
        this.request = defaultDataRequest;
    }

    @Override
    public final h0.q.d_2<h0.m> k(Object object, h0.q.d_2<?> completion) {
        h0.t.d.k.e(completion, "completion");
        ServerAvailableCoroutine serverAvailableCoroutine = new ServerAvailableCoroutine(this.request, completion);
        return (h0.q.d_2<h0.m>) (h0.q.d_2) serverAvailableCoroutine;
    }
}
