/*
 * Waits 200 ms, then sends the owner's activity task to the background.
 */
package app.home

import kotlinx.coroutines.delay

class HomePopExitContinuation(private val owner: HomePage) {
    suspend fun run() {
        delay(200)
        owner.activity().moveTaskToBack(true)
    }
}
