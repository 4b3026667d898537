package core.base.data.config

import app.party.model.ConfigHolder
import app.party.model.UserSession

/** The remote config's sections as the gift panel reads them. */
object AppConfig {
    val shopConf get() = ConfigHolder.Default.shopConf

    fun giftSpecs() = UserSession.giftSpecs()
}
