/*
 * Refreshes a chat by id through ChatViewModel, logs the outcome, then hands the result to the
 * optional callback.
 */
package app.chat.detail

import android.util.Log
import app.debug.DebugFlags
import app.message.sender.ChatViewModel
import app.message.util.dumpChat
import app.result.Result
import pub.fury.im.common.error.TcpReqFailure
import pub.fury.im.domain.entity.EChat

internal suspend fun refreshChatDetailCoroutine(
    chat: EChat,
    finishCallback: Function1<Result<*>, Unit>?
) {
    if (DebugFlags.verboseLog) {
        Log.v("OKIM/CHAT2/VM", "refresh chat: ${dumpChat(chat)}")
    }
    val result = ChatViewModel.refreshChat(chat.chatId)
    if (result is Result.Success) {
        // The cast assumes a successful refresh carries an EChat; any other value throws
        // ClassCastException here, before the callback runs.
        val refreshedChat = result.value as EChat
        if (DebugFlags.debugLog) {
            Log.d("OKIM/CHAT2/VM", "refresh chat detail done. ${dumpChat(refreshedChat)}")
        }
    }
    if (result is Result.Failure) {
        val cause = result.error
        val msg = if (cause is TcpReqFailure) {
            "message:${cause.message} code:${cause.code} requestId:${cause.requestId}"
        } else {
            cause.message
        }
        if (DebugFlags.debugLog) {
            Log.d("OKIM/CHAT2/VM", "refresh chat detail failed. $msg")
        }
    }
    // Runs for success and failure alike, after logging; with a null callback the result is
    // dropped.
    finishCallback?.invoke(result)
}
