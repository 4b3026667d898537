/*
 * Clears pushFlag, and resets authFailCount to 0 only when shouldResetAuthCount() returns true.
 */
package app.im.client2

object ResetPushFlagAction : (ApiClientImpl) -> Unit {

    override fun invoke(p1: ApiClientImpl) {
        p1.apply {
            pushFlag.set(false)
            if (shouldResetAuthCount()) {
                authFailCount.set(0)
            }
        }
    }
}
