package app.alert.helper

import app.bridge.BridgeHolder

/** The pop-up inbox of the signed-in session (AppUtils.getPopUpList / reportPopUpsShown). */
suspend fun fetchPopUps() = getPopUps(BridgeHolder.bridge.token)

/** Marks the pop-ups [ids] (comma-separated) as shown. */
suspend fun markPopUpsShown(ids: String) = setPopUpsDisplayed(BridgeHolder.bridge.token, ids)
