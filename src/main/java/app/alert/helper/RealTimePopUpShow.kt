package app.alert.helper

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The coroutine PopUpStringHandler starts with a pop-up page's answer: it opens the route the answer names. */
class RealTimePopUpShowContinuation(
    private val handler: PopUpStringHandler,
    private val dialogData: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handler.showRealTimePopUp(dialogData)
}
