package app.platform.config

import app.party.model.ConfigHolder
import pub.fury.platform.conf.Permissions

/** The platform's config sections (ConfigHolder.Default, filled from `config/global`) under the name the payment code reads. */
object PlatformConfig {
    val permissions: Permissions? get() = ConfigHolder.Default.permissions
}
