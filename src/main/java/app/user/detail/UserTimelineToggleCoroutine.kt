/*
 * Runs a like toggle for one feed as a suspend CoroutineScope block, where invoke ignores its
 * scope and calls execute. Inside AppUtils.runGuarded, execute launches ThumbUpCoroutine in
 * viewModelScope. It returns as soon as the launch is made, and the request lives as long as the
 * view model does.
 */
package app.user.detail

import androidx.lifecycle.viewModelScope
import app.util.AppUtils
import com.garrerix.android.features.discover.FeedsModel
import kotlinx.coroutines.launch

class UserTimelineToggleCoroutine(
    private val handler: ThumbupHandler,
    private val feed: FeedsModel,
    private val liked: Boolean,
    completion: kotlin.coroutines.Continuation<*>?
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = execute()

    suspend fun execute() {
        AppUtils.runGuarded(handler.fragment.requireActivity(), 0x25) {
            val viewModel = DiscoverFeedFragment.requireViewModel(handler.fragment)
            viewModel.viewModelScope.launch {
                ThumbUpCoroutine(viewModel, liked, feed.id).execute()
            }
        }
    }
}
