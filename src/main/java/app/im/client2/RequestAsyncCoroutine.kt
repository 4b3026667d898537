/*
 * Suspends until the manager's awaitReady call returns, then completes.
 */
package app.im.client2

class RequestAsyncCoroutine(private val manager: ApiClientImpl) {
    suspend operator fun invoke() {
        manager.awaitReady()
    }
}
