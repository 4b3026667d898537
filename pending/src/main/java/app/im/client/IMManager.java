package app.im.client;

import kotlin.LazyKt;
import app.result.Result;
import app.im.client2.ApiClientImpl;
import app.im.request.DataRequest;
import app.im.request.Response;
import e.l.c.s0;

public interface IMManager {
    IMManagerFactory DEFAULT = IMManagerFactory.INSTANCE;

    void configure(h0.t.c.l<? super ApiClientImpl, h0.m> block);

    <T extends s0, R extends s0> Object sendRequest(DataRequest<T> dataRequest, h0.q.d_2<? super Result<Response<R>>> continuation);

    <T extends s0> Result<T> unwrap(Result<Response<T>> result);

    final class IMManagerFactory {
        public static final IMManagerFactory INSTANCE = new IMManagerFactory();
        // The client is created on first use from the current NotificationConfig settings.
        public static final h0.c lazyInstance = LazyKt.lazy(new h0.t.c.a<ApiClientImpl>() {
            @Override
            public ApiClientImpl b() {
                // The policy and factory are read only here, so set them in NotificationConfig
                // before the first getInstance call.
                return new ApiClientImpl(NotificationConfig.channelPolicy, NotificationConfig.connectionFactory);
            }
        });

        public final IMManager getInstance() {
            // Every call returns the same client instance.
            return (ApiClientImpl) lazyInstance.getValue();
        }
    }
}
