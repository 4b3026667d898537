package com.mobile.auth.gatewayauth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stands in for the carrier one-key phone login SDK. It cannot reach a carrier here, so it
 * answers as the SDK does when one-key login is unavailable: every token request fails, reported to the listener
 * on the main thread as a JSON text {"code":"unavailable","msg":...}. It takes the settings the app gives it.
 */
public final class PhoneNumberAuthHelper {
    public static final String UNAVAILABLE = "{\"code\":\"unavailable\",\"msg\":\"one-key login is not available: no carrier network\"}";
    private static PhoneNumberAuthHelper instance;
    private TokenResultListener listener;
    private AuthUIConfig uiConfig;
    private String sdkInfo = "";

    private PhoneNumberAuthHelper(TokenResultListener listener) {
        this.listener = listener;
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper(listener);
        else instance.listener = listener;
        return instance;
    }

    public void setAuthSDKInfo(String info) {
        sdkInfo = info == null ? "" : info;
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        uiConfig = config;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.listener = listener;
    }

    /** Asks for a login token; here always answered with a failure, since no carrier can be reached. */
    public void getLoginToken(Context context, int timeoutMillis) {
        final TokenResultListener l = listener;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (l != null) l.onTokenFailed(UNAVAILABLE);
        });
    }
}
