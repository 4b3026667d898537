package app.im.client;

import app.result.Result;
import app.im.client2.ApiClientImpl;
import app.im.request.DataRequest;
import app.im.request.Response;
import com.google.protobuf.MessageLite;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface IMManager {
    IMManagerFactory DEFAULT = IMManagerFactory.INSTANCE;

    void configure(Function1<? super ApiClientImpl, Unit> block);

    <T extends MessageLite, R extends MessageLite> Object sendRequest(DataRequest<T> dataRequest, Continuation<? super Result<Response<R>>> continuation);

    <T extends MessageLite> Result<T> unwrap(Result<Response<T>> result);

    final class IMManagerFactory {
        public static final IMManagerFactory INSTANCE = new IMManagerFactory();
        // The client is created on first use from the current NotificationConfig settings.
        public static final Lazy lazyInstance = LazyKt.lazy(new Function0<ApiClientImpl>() {
            @Override
            public ApiClientImpl invoke() {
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
