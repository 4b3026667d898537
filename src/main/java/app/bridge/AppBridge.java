package app.bridge;

import android.content.Intent;

public interface AppBridge {
    String getAppName();

    String getAvatarUrl();

    String getChannel();

    Intent getLaunchIntent();

    String getToken();

    /** The install's trace id (channel suffix), sent with each request when set. */
    default String getTraceId() {
        return "";
    }

    /**
     * Boxed Long, so the type allows null, unlike the boolean queries.
     */
    Long getUserId();

    /** getUserId under the name the first chat's text sender calls. */
    default Long getCurrentUserId() { return getUserId(); }

    boolean isDebug();

    boolean isLogin();

    boolean isOnline();

    boolean isVip();
}
