/*
 * Loads one page of visitors into a WhoSeeMeViewModel, either replacing the current list or
 * merging into it. The instance can be used directly as a suspend CoroutineScope block, because
 * invoke forwards to load.
 */
package app.session.chat.whoseeme

import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.safeApiCall
import app.result.Result

class WhoSeeMeLoader(private val vm: WhoSeeMeViewModel, private val replaceAll: Boolean, completion: kotlin.coroutines.Continuation<*>?) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = load(vm, replaceAll)

    suspend fun load(viewModel: WhoSeeMeViewModel, replace: Boolean) {
        // Always requests page + 1 with 50 items per page, so the page the view model tracks
        // decides which page is fetched.
        val result = safeApiCall { token: String ->
            WhoSeeMeApi.get().fetchVisitors(token, page = viewModel.page + 1, perpage = 50)
        }

        when (result) {
            is Result.Success -> {
                val response = result.value
                // A success clears any earlier failure before the list is updated.
                viewModel.failure.value = null

                viewModel.models.value = if (replace) {
                    // Replacing uses response.list as it is, so a null list makes models null.
                    response.list
                } else {
                    val current = (viewModel.models.value?.toMutableList() ?: mutableListOf()).apply {
                        // Merging adds the new items through addAllUniqueBy, keyed on sn. A null
                        // list adds nothing.
                        addAllUniqueBy(response.list.orEmpty()) { it.sn }
                    }
                    current.toList()
                }

                // The page advances only when the returned count equals total, with null counted
                // as 0. For example, 50 items with a total of 50 sets page to nextPage, while 30
                // items with a total of 50 leaves it unchanged.
                if ((response.list?.size ?: 0) == response.total) {
                    viewModel.page = response.nextPage
                }
            }

            is Result.Failure -> {
                result.error.reportFailure()
                // On failure, models are left untouched and only the error is exposed.
                viewModel.failure.value = result.error
            }
        }
    }
}
