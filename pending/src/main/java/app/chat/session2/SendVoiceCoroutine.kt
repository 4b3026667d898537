/*
 * Sends a voice file to the current chat via ChatMessageSender, with the view model that
 * withImViewModel supplies.
 */
package app.chat.session2

import android.content.Context
import app.chat.sender.ChatMessageSender

/**
 * Coroutine avatar for [ChatSessionVM.sendVoice].
 */
suspend fun ChatSessionVM.sendVoice(
    context: Context,
    filePath: String,
    duration: Long,
    onComplete: (() -> Unit)?,
) {
    // With no chat loaded, returns early and onComplete never runs.
    val chat = chatInfo.value ?: return
    withImViewModel { imVM ->
        ChatMessageSender.sendVoiceMessage(context, filePath, duration, chat, imVM) {
            onComplete?.invoke()
        }
    }
}
