package app.ui.dialog

import app.bridge.BridgeHolder
import app.ui.dialog.confirm.BlockUserCoroutine
import app.ui.dialog.confirm.UnblockUserCoroutine

/** Blocks [userId] (AppUtils.toggleBlacklist calls it inside safeRequest): BlockUserCoroutine with the session's sid. */
suspend fun addToBlacklist(userId: Long) = BlockUserCoroutine(userId)(BridgeHolder.bridge?.token.orEmpty())

/** Unblocks [userId]: UnblockUserCoroutine with the session's sid. */
suspend fun removeFromBlacklist(userId: Long) = UnblockUserCoroutine(userId)(BridgeHolder.bridge?.token.orEmpty())
