/*
 * A coroutine body that loads the next history page through doRealRefresh(false), which merges new
 * records into the list instead of replacing it.
 */
package app.match.video

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class LoadMoreAction(private val viewModel: VideoMatchHistoryViewModel) : suspend CoroutineScope.() -> Unit {
    constructor(viewModel: VideoMatchHistoryViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        viewModel.doRealRefresh(false)
    }
}
