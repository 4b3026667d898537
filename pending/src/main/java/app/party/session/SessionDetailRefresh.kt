/*
 * Re-initialises the page's view model with its party info and reacts only to a ChatInvalidFailure
 * result; success and other failures do nothing.
 */
package app.party.session

import kotlinx.coroutines.delay
import pub.fury.im.imsdk.impl.ChatInvalidFailure
import pub.fury.lib.meta.Failure

class SessionDetailRefresh(val page: PartySessionPage) : SuspendFunction<Unit>() {
    override suspend fun invokeSuspend() {
        val result = page.viewModelOf().init(page.partyInfo)
        if (result is app.result.Result.Failure<*>) {
            val failure: Failure = result.failure
            if (failure is ChatInvalidFailure) {
                app.message.util.showTip(failure.message)
                // The tip stays up for one second before SessionDetailRefreshDone cancels the
                // page's refresh.
                delay(1000L)

                page.navigate(SessionDetailRefreshDone(page))
            }
        }
    }
}
