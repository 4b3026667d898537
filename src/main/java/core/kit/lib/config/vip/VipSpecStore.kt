package core.kit.lib.config.vip

import app.login.LoginManager
import app.party.model.UserSession
import pub.fury.platform.conf.VipSpec

/** The VIP packages of the shop config, as the VIP charge page lists them. */
object VipSpecStore {
    /** A VIP sees every package (renewals too); others only those with a price. */
    fun showAllSpecs(): Boolean = LoginManager.isVip

    fun vipSpecs(): List<VipSpec> = UserSession.vipSpecs
}
