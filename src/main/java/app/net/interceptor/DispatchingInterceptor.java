/*
 * OkHttp interceptor that forwards every call to one of two lazily built delegates, chosen by the
 * useModern flag: a FormEncryptInterceptor or a ProtobufInterceptor. The ProtobufInterceptor is
 * given the value of the legacy Lazy, so building the modern path also builds the legacy one.
 */
package app.net.interceptor;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.content.Context;

import java.io.IOException;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class DispatchingInterceptor implements Interceptor {
    public final Lazy legacyInterceptor;
    public final Lazy modernInterceptor;
    public final Context context;
    public final String baseUrl;
    public final boolean useModern;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        // useModern is final, so each instance sends all of its calls down the same path.
        return this.useModern ? ((ProtobufInterceptor)this.modernInterceptor.getValue()).intercept(chain) : ((FormEncryptInterceptor)this.legacyInterceptor.getValue()).intercept(chain);
    }

    public DispatchingInterceptor(Context context, String baseUrl, boolean useModern) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        class ClientInitializer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                // context and baseUrl are read when the initializer runs, not when it is created.
                // This is what allows those fields to be assigned after the Lazy objects at the
                // end of the constructor.
                DispatchingInterceptor outer = DispatchingInterceptor.this;
                return (Object)(new FormEncryptInterceptor(outer.context, outer.baseUrl));
            }

            ClientInitializer() {
                super(0);
            }
        }
        legacyInterceptor = ChatUtilsKt.lazyValue(new ClientInitializer());
        class ModernInitializer extends Lambda implements Function0 {

            @Override
            public Object invoke() {
                DispatchingInterceptor outer = DispatchingInterceptor.this;
                // Passes the legacy Lazy's value, so the modern delegate wraps the same
                // FormEncryptInterceptor that the legacy path would use.
                return (Object)(new ProtobufInterceptor(outer.context, outer.baseUrl, (FormEncryptInterceptor)outer.legacyInterceptor.getValue()));
            }

            ModernInitializer() {
                super(0);
            }
        }
        modernInterceptor = ChatUtilsKt.lazyValue(new ModernInitializer());
        this.context = context;
        this.baseUrl = baseUrl;
        this.useModern = useModern;
    }
}
