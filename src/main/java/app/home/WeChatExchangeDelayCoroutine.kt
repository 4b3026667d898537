/*
 * Hides the home page bubble after a 3-second delay; if the coroutine is cancelled during the
 * wait, the bubble stays shown.
 */
package app.home

import kotlinx.coroutines.delay

suspend fun HomePage.weChatExchangeDelay() {
    delay(3000)
    setBubbleVisible(false)
}
