package app.chat.session2

import kotlinx.coroutines.delay

/**
 * Coroutine avatar for [SessionPanelPage.onRemoteTyping].
 *
 * After 3 seconds, restores the title text and its default colour.
 */
suspend fun SessionPanelPage<*>.onRemoteTyping()
{
    try {
        // If cancelled during the wait, the title is not restored; the cancellation exception is
        // caught and printed.
        delay(3000)
        getTitleView()?.text = (this as SessionPanelPage<Any>).getTitleText(session)
        getTitleView()?.setTextColor(defaultTextColor)
    } catch (e: Exception){
        println(e.message)
    } finally {
        println("timerJob done")
    }
}
