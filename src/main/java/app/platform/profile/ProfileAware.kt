package app.platform.profile

import app.bridge.AppBridge
import app.bridge.BridgeHolder

/** The signed-in user's provider (BridgeHolder.bridge, set by TitanApp) under the name the payment code reads. */
object ProfileAware {
    val provider: AppBridge get() = BridgeHolder.bridge
}
