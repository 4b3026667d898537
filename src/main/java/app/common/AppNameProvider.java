/*
 * Resolves the application's display label by looking up the running package's PackageInfo and
 * loading its label through the PackageManager. It is a no-argument function object with one
 * shared instance, so it can be handed to lazy initializers, as AppInfo's static block does with
 * ChatUtilsKt.lazyValue.
 */
package app.common;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AppNameProvider extends Lambda<String> implements Function0<String> {
    public static final AppNameProvider instance = new AppNameProvider();

    public AppNameProvider() {
        super(0);
    }

    @Override
    public String invoke() {
        String packageName = com.blankj.utilcode.util.Utils.getApp().getPackageName();
        String appName = "";
        // Returns "" when StringUtils.isSpace rejects the package name, when the package is not found, or when
        // PackageInfo is null.
        if (!com.blankj.utilcode.util.StringUtils.isSpace(packageName)) {
            try {
                PackageManager packageManager = com.blankj.utilcode.util.Utils.getApp().getPackageManager();
                PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
                if (packageInfo != null) {
                    // loadLabel falls back to the package name when the application declares no
                    // label, so a package that is found yields a non-empty string.
                    appName = packageInfo.applicationInfo.loadLabel(packageManager).toString();
                }
            } catch (PackageManager.NameNotFoundException exception) {
                exception.printStackTrace();
            }
        }
        Intrinsics.checkNotNullExpressionValue(appName, "AppUtils.getAppName()");
        return appName;
    }
}
