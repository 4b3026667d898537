/*
 * Suspend body that only calls cancelRefresh on the given party session page.
 */
package app.party.session

class SessionDetailRefreshDone(val page: PartySessionPage) : SuspendFunction<Unit>() {
    override suspend fun invokeSuspend() {
        page.cancelRefresh()
    }
}
