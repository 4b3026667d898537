/*
 * Flips the video-reverse setting by sending the opposite of the current value to the server. The
 * local value is changed only when the request succeeds; a failure is reported instead. The class
 * lets Java click code launch this as a coroutine block.
 */
package app.profile.edit

import app.result.Result
import app.message.util.*
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun toggleVideoReverseCoroutine(viewModel: UserViewModel) {
    // Null counts as off, so null or false sends 1 and true sends 0.
    val newValue = if (viewModel.enableVideoRevers.value != true) 1 else 0
    val result = requestWithToken { token -> toggleVideoReverseRequestCoroutine(token, newValue) }
    if (result is Result.Success) {
        viewModel.enableVideoRevers.value = newValue == 1
    }
    if (result is Result.Failure) {
        result.failure.report()
    }
}

/** toggleVideoReverseCoroutine as a block the Me tab's Java click listener launches. */
class ToggleVideoReverseCoroutine(private val viewModel: UserViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: UserViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = toggleVideoReverseCoroutine(viewModel)
}
