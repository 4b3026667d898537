/*
 * Runs the VIP charge flow for CallType.CHAT toward targetId when the chat is locked. An unlocked
 * chat yields Success(true) with no charge.
 */
package app.payment

import app.result.Result
import android.content.Context
import app.navigation.NavigationHost
import pb.Conversation

suspend fun unlockFreeChatContinuation(lockInfo: Conversation.ChatLockInfo, context: Context, client: NavigationHost, targetId: Long) =
    if (lockInfo.lock) ChargeVipCoroutine(client, CallType.CHAT, CallType.CHAT.getServerName(), "", context, targetId).run() else Result.Success(true)
