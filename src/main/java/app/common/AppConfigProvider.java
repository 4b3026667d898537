/*
 * Answers the AppBridge queries from process-wide state: client fields come from the object in
 * ClientInfoHolder.info, the trace id comes from AppInfo's static field, and user and session
 * values come straight from LoginManager's static calls. A single shared instance is exposed. It
 * holds no fields of its own, so each call reads whatever values are current at that moment.
 * Getters backed by ClientInfoHolder fall back to an empty string, while getAvatarUrl throws until
 * AppInfo.traceId has been assigned.
 */
package app.common;

import android.content.Intent;

import app.bridge.AppBridge;
import app.client.ClientInfo;
import app.client.ClientInfoHolder;
import app.login.LoginManager;

import com.garrerix.android.features.home.MainActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Supplies app-level values to the bridge from ClientInfoHolder, AppInfo and LoginManager.
 */
public final class AppConfigProvider implements AppBridge {
    public static final AppConfigProvider instance = new AppConfigProvider();

    @Override
    public String getChannel() {
        // The holder may be null. Both a missing holder and a null value from it give an empty
        // string rather than null, here and in getAppName.
        ClientInfo clientInfo = ClientInfoHolder.info;
        if (clientInfo != null) {
            String version = clientInfo.getVersion();
            return version != null ? version : "";
        }
        return "";
    }

    @Override
    public String getAppName() {
        ClientInfo clientInfo = ClientInfoHolder.info;
        if (clientInfo != null) {
            String id = clientInfo.getId();
            return id != null ? id : "";
        }
        return "";
    }

    @Override
    public String getAvatarUrl() {
        String traceId = AppInfo.traceId;
        // Throws UninitializedPropertyAccessException while AppInfo.traceId is unset, unlike
        // getTraceId, which returns an empty string in the same case. The throw null after it is
        // never reached.
        if (traceId == null) {
            Intrinsics.throwUninitializedPropertyAccessException("traceId");
            throw null;
        }
        return traceId;
    }

    @Override
    public String getTraceId() {
        return AppInfo.traceId == null ? "" : AppInfo.traceId;
    }

    @Override
    public Long getUserId() {
        return LoginManager.getUid();
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public boolean isLogin() {
        return LoginManager.isMale();
    }

    @Override
    public boolean isOnline() {
        return LoginManager.isFemale();
    }

    @Override
    public boolean isVip() {
        return LoginManager.isVip();
    }

    @Override
    public String getToken() {
        return LoginManager.getSessionId();
    }

    @Override
    public Intent getLaunchIntent() {
        // Builds an explicit MAIN/LAUNCHER intent aimed at MainActivity. NEW_TASK lets the intent
        // be started from a non-Activity context such as the application context returned by
        // Utils.getApp().
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.setClass(com.blankj.utilcode.util.Utils.getApp(), MainActivity.class);
        Intent addFlags = intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intrinsics.checkNotNullExpressionValue(addFlags, "intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)");
        return addFlags;
    }
}
