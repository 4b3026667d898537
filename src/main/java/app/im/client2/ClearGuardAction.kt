/*
 * Clears guardFlag on the given client, then schedules the guard again.
 */
package app.im.client2

object ClearGuardAction : (ApiClientImpl) -> Unit {

    override fun invoke(r: ApiClientImpl) {
        r.apply {
            guardFlag.set(false)
            scheduleGuard()
        }
    }
}
