/*
 * Sends a voice message through the page, using the launch arguments' context and text.
 */
package app.chat.session3

import app.gallery.model.ChatLaunchArgs

class ChatSessionLoadCoroutine(
    private val page: ChatSessionPage,
    private val args: ChatLaunchArgs,
) {
    suspend fun run() {
        page.sendVoiceMessage(args.context, args.text)
    }
}
