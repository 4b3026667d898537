package app.ui.dialog

import app.bridge.BridgeHolder
import app.user.detail.UserApi

/** Puts [userId] on the signed-in user's black list. */
suspend fun addToBlacklist(userId: Long) = UserApi.get().addToBlackList(BridgeHolder.bridge.token, userId)

/** Takes [userId] off the black list. */
suspend fun removeFromBlacklist(userId: Long) = UserApi.get().removeFromBlackList(BridgeHolder.bridge.token, userId)

/** Arguments of the moreAction dialog: which of its actions apply to this user. */
class MoreActionParamsFunction(private val isFriend: Boolean, private val isBlocked: Boolean) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(args: MutableMap<String, Any?>) {
        args["isFriend"] = isFriend
        args["isBlocked"] = isBlocked
    }
}
