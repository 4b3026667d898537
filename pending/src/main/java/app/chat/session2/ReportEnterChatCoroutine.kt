/*
 * Sends an enter-chat report for this session's chatId and the given user through the view model,
 * then logs either the failure or the success; the caller gets nothing back.
 */
package app.chat.session2

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.session.chat.ChatViewModel

/**
 * Coroutine avatar for [ChatSessionVM.reportEnterChat].
 *
 * Reports entering the chat to the server and logs the outcome.
 */
suspend fun ChatSessionVM.reportEnterChat(chatViewModel: ChatViewModel, userId: Long) {
    val result = chatViewModel.enterChat(chatId, userId)
            if (result is Result.Failure) {
                val error = result.failure
                // Failure logging is gated by DebugEnabled, while success logging is gated by
                // enabled.
                if (DebugFlags.DebugEnabled) {
                    Log.e("CHAT", "enter chat report failed: " + error.message, null)
                }
            }
            if (result is Result.Success) {
                if (DebugFlags.enabled) {
                    Log.v("CHAT", "enter chat reported")
                }
            }
}
