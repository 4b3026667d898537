/*
 * Launches watchLoop() in a new coroutine within the client's own scope.
 */
package app.im.client2

import kotlinx.coroutines.launch

object StartWatchAction : (ApiClientImpl) -> Unit {

    override fun invoke(p1: ApiClientImpl) {
        p1.launch {
            p1.watchLoop()
        }
    }
}
