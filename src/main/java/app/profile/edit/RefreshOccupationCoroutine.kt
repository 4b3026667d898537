/*
 * Loads the occupation list and publishes it to the view model's occupationTypes. A failure is
 * reported and leaves the current value unchanged.
 */
package app.profile.edit

import app.result.Result
import app.emotion.ProfileApi
import app.message.util.safeRequest
import app.message.util.reportFailure
import pub.fury.im.features.user.OccupationResp
import app.net.ApiResponse
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import kotlin.coroutines.Continuation

/**
 * Implementing a suspend function of CoroutineScope lets an instance be passed where such a block
 * is expected. The scope is ignored, and the no-argument invoke does the work.
 */
class RefreshOccupationCoroutine(private val viewModel: OccupationViewModel) : suspend (CoroutineScope) -> Unit {
    constructor(viewModel: OccupationViewModel, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val outcome = safeRequest(block = FetchOccupationsCoroutine())

        if (outcome is Result.Failure) {
            outcome.failure.reportFailure(true)
        }

        if (outcome is Result.Success) {
            val resp = outcome.data as OccupationResp
            // A missing list in the response is published as an empty list, so this path never
            // sets null.
            viewModel.occupationTypes.value = resp.list ?: emptyList()
        }
    }

    /**
     * 执行请求，获取职业列表
     */
    class FetchOccupationsCoroutine : suspend (String) -> Call<ApiResponse<OccupationResp>> {
        /**
         * Takes the key string that safeRequest supplies and returns the Retrofit call unexecuted
         * to it.
         */
        override suspend fun invoke(key: String): Call<ApiResponse<OccupationResp>> {
            return ProfileApi.fetchInstance().getOccupationList(key)
        }
    }
}
