/*
 * Supplies the APK download URL for UpgradeDialog's lazy downloadUrl, read from the shared upgrade
 * info.
 */
package app.home;

import app.party.model.ClientHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.UpgradeInfoResp;

public final class DownloadUrlProvider extends Lambda<String> implements Function0<String> {
    public static final DownloadUrlProvider INSTANCE = new DownloadUrlProvider();

    @Override
    public String invoke() {
        UpgradeInfoResp bean = ClientHost.upgradeInfo;
        if (bean != null) {
            String url = bean.apkDownloadUrl;
            if (url != null) {
                return url;
            }
        }
        // Returns an empty string rather than null, so callers can test isBlank without a null
        // check.
        return "";
    }

    public DownloadUrlProvider() {
        super(0);
    }
}
