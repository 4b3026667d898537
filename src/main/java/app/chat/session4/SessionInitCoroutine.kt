/*
 * Initializes a session by passing the launch args' context and session id to the page model.
 */
package app.chat.session4

import app.gallery.model.ChatLaunchArgs

/**
 * [Chat2SessionPage] 带参数初始化会话时启动的协程。
 */
class SessionInitCoroutine(
    private val page: Chat2SessionPage,
    private val sessionArgs: ChatLaunchArgs
) {
    suspend fun run() {
        page.model.sendVoiceMessage(sessionArgs.context, sessionArgs.sessionId)
    }
}
