/*
 * Lazy source for the dialog's forced flag, read once from ClientHost.upgradeInfo and cached by
 * UpgradeDialog.
 */
package app.home;

import app.party.model.ClientHost;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.UpgradeInfoResp;

public final class ForceUpgradeProvider extends Lambda<Boolean> implements Function0<Boolean> {
    public static final ForceUpgradeProvider INSTANCE = new ForceUpgradeProvider();

    // Upgrade type 2 means the upgrade is mandatory.
    @Override
    public Boolean invoke() {
        UpgradeInfoResp bean = ClientHost.upgradeInfo;
        if (bean == null) {
            return false;
        }
        Integer type = bean.type;
        // A missing type counts as 0, so null info or a null type gives false; type 2 gives true
        // and type 1 gives false.
        return (type != null ? type.intValue() : 0) == 2;
    }

    public ForceUpgradeProvider() {
        super(0);
    }
}
