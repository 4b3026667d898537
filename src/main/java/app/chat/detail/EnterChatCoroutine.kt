/*
 * Reports entering a chat by running the shared enter-chat call with the chat id; the outcome is
 * only logged and never returned to the caller.
 */
package app.chat.detail

import android.util.Log
import app.debug.DebugFlags
import app.message.sender.ChatViewModel
import app.message.util.dumpChat
import app.result.Result
import pub.fury.im.common.error.TcpReqFailure
import pub.fury.im.domain.entity.EChat

internal suspend fun enterChatCoroutine(chat: EChat) {
    if (DebugFlags.verboseLog) {
        Log.v("OKIM/CHAT2/VM", "report enter chat: ${dumpChat(chat)}")
    }
    val enterChatCall = ChatViewModel.enterChatCall
    val result = enterChatCall.execute(chat.chatId)
    if (result is Result.Success) {
        if (DebugFlags.debugLog) {
            Log.d("OKIM/CHAT2/VM", "report enter chat done.")
        }
    }
    // A failure is swallowed here, so callers cannot tell it happened.
    if (result is Result.Failure) {
        val cause = result.error
        // TCP request failures add the code and request id to the message, so the log line can be
        // matched to that request.
        val msg = if (cause is TcpReqFailure) {
            "message:${cause.message} code:${cause.code} requestId:${cause.requestId}"
        } else {
            cause.message
        }
        if (DebugFlags.debugLog) {
            Log.d(
                "OKIM/CHAT2/VM",
                "refresh chat detail failed. $msg"
            )
        }
    }
}
