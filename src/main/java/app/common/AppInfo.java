/*
 * Supplies fixed channel and version strings for this client and an id read from the static
 * clientId field, which must be assigned before getId is called or it throws
 * UninitializedPropertyAccessException. AppConfigProvider reads the static traceId field.
 */
package app.common;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import app.client.ClientInfo;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AppInfo implements ClientInfo {

    public static final AppInfo instance = new AppInfo();
    public static String traceId;
    public static String clientId;

    static {
        ChatUtilsKt.lazyValue((Function0) AppNameProvider.instance);
    }

    @Override
    public String getChannel() {
        return "odin3";
    }

    @Override
    public String getId() {
        String id = clientId;
        if (id == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clientId");
            throw null;
        }
        return id;
    }

    @Override
    public String getVersion() {
        return "1.2.2";
    }
}
