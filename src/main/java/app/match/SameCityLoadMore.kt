package app.match

class SameCityLoadMore(
    private val viewModel: SameCityViewModel,
    private val latitude: String,
    private val longitude: String,
) {

    /**
     * Appends the next page to the current list without resetting pageIndex.
     */
    suspend operator fun invoke() {
        viewModel.doRealRefresh(refresh = false, latitude = latitude, longitude = longitude)
    }
}
