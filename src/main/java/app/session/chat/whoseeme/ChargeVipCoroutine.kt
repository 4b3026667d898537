/*
 * Charges for the who-see-me feature and then updates the page from the result. A ChargeVipTask is
 * built from the page's fragment state, the WHO_SEE_ME call type and its reason, the context and
 * the user id, and run through coroutineScope. On success, the session's UserViewModel is
 * refreshed and the visitor list is reloaded. On failure, the error is shown.
 */
package app.session.chat.whoseeme

import app.result.Result
import android.content.Context
import kotlinx.coroutines.coroutineScope
import app.message.util.showFailure
import app.payment.CallType
import app.payment.ChargeVipTask
import app.profile.edit.UserViewModel

class ChargeVipCoroutine(
    private val context: Context,
    private val page: WhoSeeMeFragment,
    private val userId: Long?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    /** The form the page starts: `new ChargeVipCoroutine(fragment, uid, null)` (the visitor tapped). */
    constructor(page: WhoSeeMeFragment, userId: Long?, completion: kotlin.coroutines.Continuation<*>?) : this(page.requireContext(), page, userId)

    /**
     * Lets the object run directly as a scope block; the scope argument is ignored.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val result = coroutineScope(
            ChargeVipTask(
                getFragmentState(page),
                CallType.WHO_SEE_ME,
                CallType.WHO_SEE_ME.reason(),
                "", context, userId
            )
        )
        if (result is Result.Success<*>) {
            // This cast throws if the success value is not a Boolean, and it happens before either
            // refresh.
            result.value as Boolean
            // Refresh regardless of the returned flag
            (page.getSessionViewModel().getValue() as UserViewModel).refresh()
            page.getViewModel().loadWhoSeeMe()
        } else if (result is Result.Failure) {
            // The true argument is passed straight to showFailure.
            result.error.showFailure(true)
        }
    }
}
