/*
 * Wraps one appending load: run calls doRealRefresh with refresh false and its stored coordinates.
 */
package app.match

private class LoadMoreTask(
    private val viewModel: LikeViewModel,
    private val latitude: String,
    private val longitude: String
) {
    suspend fun run() {
        viewModel.doRealRefresh(refresh = false, latitude, longitude)
    }
}
