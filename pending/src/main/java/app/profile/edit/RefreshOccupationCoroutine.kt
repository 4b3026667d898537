package app.profile.edit

import app.result.Result
import app.emotion.ProfileApi
import app.message.util.safeRequest
import app.message.util.reportFailure
import pub.fury.im.features.user.OccupationResp

/**
 * Loads occupation types into the view model. On error, the previous value is kept.
 */
class RefreshOccupationCoroutine(private val viewModel: OccupationViewModel) {
    suspend operator fun invoke() {
        val outcome = safeRequest(block = FetchOccupationsCoroutine())

        if (outcome is Result.Failure) {
            outcome.failure.reportFailure(true)
        }

        if (outcome is Result.Success) {
            val resp = outcome.data as OccupationResp
            // A null list becomes empty, so this path never sets null.
            viewModel.occupationTypes.value = resp.list ?: emptyList()
        }
    }

    /**
     * 执行请求，获取职业列表
     */
    class FetchOccupationsCoroutine : suspend (String) -> OccupationResp {
        override suspend fun invoke(key: String): OccupationResp {
            return ProfileApi.fetchInstance().getOccupationList(key)
        }
    }
}
