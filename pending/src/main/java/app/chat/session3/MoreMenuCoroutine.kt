/*
 * Hands the stored position to the host page's onMorePosition handler.
 */
package app.chat.session3

class MoreMenuCoroutine(private val host: IntCallbackLauncher, private val position: Int) {

    suspend fun invokeSuspend() {
        host.chatSessionPage.onMorePosition(position)
    }

}
