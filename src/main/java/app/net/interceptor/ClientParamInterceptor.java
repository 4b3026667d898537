/*
 * OkHttp interceptor that adds client identity query parameters to requests for the host of
 * baseUrl and passes requests to other hosts through unchanged. For a matching request it appends
 * client_id, client_version and client_product from ClientInfoHolder. It then lets an optional
 * ClientConfig.requestModifier adjust the URL builder and rebuilds the request. Form-bodied
 * requests go through rewriteRequest, and the response goes through rewriteResponse. Subclasses
 * supply those two hooks.
 */
package app.net.interceptor;

import android.util.Log;

import app.client.ClientInfo;
import app.client.ClientInfoHolder;
import app.debug.DebugFlags;
import app.net.ClientConfig;
import app.net.ClientHeaders;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.internal.Util;

public abstract class ClientParamInterceptor implements Interceptor {
    public final String baseUrl;

    public ClientParamInterceptor(String baseUrl) {
        Intrinsics.checkNotNullParameter(baseUrl, "baseUrl");
        this.baseUrl = baseUrl;
    }

    public abstract Response rewriteResponse(Response response);

    public abstract Request rewriteRequest(Request request);

    @Override
    public Response intercept(Chain chain) throws IOException {
        Intrinsics.checkNotNullParameter(chain, "chain");
        Request request = chain.request();
        Intrinsics.checkNotNullExpressionValue(request, "request");
        String baseUrl = this.baseUrl;
        Intrinsics.checkNotNullExpressionValue(baseUrl, "$this$toHttpUrl");
        HttpUrl.Builder baseUrlBuilder = new HttpUrl.Builder();
        // Parsing with a null base means baseUrl must be an absolute URL with its own scheme; only
        // its host is used below.
        baseUrlBuilder.parse$okhttp(null, baseUrl);
        String currentHost = baseUrlBuilder.build().host();
        String requestHost = request.url().host();
        // Only requests to the configured host get the client parameters
        if (!Intrinsics.areEqual(currentHost, requestHost)) {
            // Requests to other hosts skip both hooks, and the response comes back exactly as the
            // chain gives it.
            return chain.proceed(request);
        }
        Intrinsics.checkNotNullParameter(request, "originReq");
        final Request oldRequest = request;
        Intrinsics.checkNotNullParameter(request, "oldRequest");
        ClientConfig config = ClientConfig.INSTANCE;
        if (ClientConfig.debugEnabled && DebugFlags.enabled) {
            String msg = "add query for " + oldRequest.url();
            if (msg != null) {
                Log.v("QUERY", msg.toString());
            }
        }

        // Each lookup reads ClientInfoHolder.info anew. A missing info object or value becomes an
        // empty string, so all three parameters are added to every matching request.
        // addQueryParameter appends, so a name already present in the URL gets a second entry.
        HttpUrl.Builder urlBuilder = request.url().newBuilder();
        ClientInfo info = ClientInfoHolder.info;
        String value = info != null ? info.getId() : null;
        if (value == null) {
            value = "";
        }

        urlBuilder.addQueryParameter("client_id", value);
        info = ClientInfoHolder.info;
        value = info != null ? info.getVersion() : null;
        if (value == null) {
            value = "";
        }

        urlBuilder.addQueryParameter("client_version", value);
        info = ClientInfoHolder.info;
        value = info != null ? info.getProduct() : null;
        if (value == null) {
            value = "";
        }

        urlBuilder.addQueryParameter("client_product", value);
        ClientConfig config2 = ClientConfig.INSTANCE;
        // When a modifier is set, it receives an Apply action wrapping the URL builder, so it can
        // change the URL before it is built.
        Function1 modifier = ClientConfig.requestModifier;
        if (modifier != null) {
            ClientHeaders.Action action = ClientHeaders.defaultAction;
            Intrinsics.checkNotNullParameter(urlBuilder, "builder");
            modifier.invoke((Object)(new ClientHeaders.Action.Apply(urlBuilder)));
        }

        HttpUrl url = urlBuilder.build();
        Intrinsics.checkNotNullExpressionValue(request, "request");

        new LinkedHashMap<>();
        String method = request.method();
        RequestBody body = request.body();
        // Tags are copied into a fresh map and then made immutable, so the new request carries the
        // old request's tags.
        LinkedHashMap tags = request.getTags$okhttp().isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.getTags$okhttp());

        // Method, body and a copy of the headers are carried over; only the URL differs from the
        // incoming request.
        Request newRequest = new Request(url, method, request.headers().newBuilder().build(), body, Util.toImmutableMap(tags));
        // Only form bodies go through rewriteRequest; requests with other bodies are sent as
        // built.
        if (newRequest.body() instanceof FormBody) {
            newRequest = rewriteRequest(newRequest);
        }
        return rewriteResponse(chain.proceed(newRequest));
    }
}
