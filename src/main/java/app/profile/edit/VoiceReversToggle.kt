/*
 * Flips the voice match switch on the server and copies the new state into the view model only
 * after the request succeeds.
 */
package app.profile.edit

import app.result.Result
import app.message.util.reportFailure
import app.message.util.runInBackground
import app.user.detail.UserApi
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class VoiceReversToggle(private val viewModel:UserViewModel) : suspend (CoroutineScope) -> Unit {
    /**
     * The continuation argument is discarded, and the result is the same toggle as the primary
     * constructor builds.
     */
    constructor(viewModel: UserViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    /**
     * Lets the toggle be passed directly as a suspend block that receives a scope; the scope is
     * ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()


    suspend operator fun invoke() {
        val isOpen = viewModel.enableVoiceRevers.value ?: false
        // A null or false state sends status 1 and becomes true on success; a true state sends 0
        // and becomes false.
        val type = if (!isOpen) 1 else 0
        val result = runInBackground {
            UserApi.get().setTitanMatchSwitch(it, type = "voice", status = type)
        }
        if (result is Result.Success) {
            viewModel.enableVoiceRevers.value = !isOpen
        }
        if (result is Result.Failure) {
            result.failure.reportFailure()
        }
    }

}
