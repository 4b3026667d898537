/*
 * Runs SameCityViewModel.doRealRefresh with refresh false as a suspending block, so the next page
 * is added after the users already loaded.
 */
package app.match

class SameCityLoadMore(
    private val viewModel: SameCityViewModel,
    private val latitude: String,
    private val longitude: String,
) : suspend kotlinx.coroutines.CoroutineScope.() -> Unit {
    constructor(viewModel: SameCityViewModel, latitude: String, longitude: String, completion: kotlin.coroutines.Continuation<*>?) : this(viewModel, latitude, longitude)
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // The request uses the view model's current pageIndex plus one.
        viewModel.doRealRefresh(refresh = false, latitude = latitude, longitude = longitude)
    }
}
