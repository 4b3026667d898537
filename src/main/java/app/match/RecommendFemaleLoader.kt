/*
 * Runs a PaySayHiCoroutine on AppDispatchers.io inside AppUtils.runGuarded for the hosting
 * activity, then acts on its result. The coroutine is built from the user id,
 * SourceKeys.MATCH_RECOMMEND_FEMALE and the location as strings. A Result.Failure is reported, and
 * a Result.Success shows a confirmation toast and refreshes the fragment's view model with the
 * same coordinates.
 */
package app.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.result.Result
import android.location.Location
import app.home.sayhi.SourceKeys
import app.message.util.reportFailure
import app.payment.PaySayHiCoroutine
import app.util.AppUtils
import d.a.a.location.IoExecutors
import core.lib.coroutine.AppDispatchers
import com.garrerix.android.R
import kotlinx.coroutines.withContext

internal class RecommendFemaleLoader(
    private val state: LocationListener,
    private val location: Location?,
) : suspend CoroutineScope.() -> Unit {
    /**
     * The continuation is ignored, so this builds the same object as the two-argument form.
     */
    constructor(state: LocationListener, location: Location?, completion: Continuation<*>?) : this(state, location)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        val activity = state.permissionResult.`this$0`.requireActivity()
        AppUtils.runGuarded(activity, 40) {
            val user = state.user.userId
            val intId = SourceKeys.MATCH_RECOMMEND_FEMALE
            // With no location, both coordinates stay null for the call and become empty strings
            // in the refresh below; for example, latitude 48.85 is sent as "48.85".
            val toDouble = location?.let { it.latitude.toString() }
            val toDouble2 = location?.let { it.longitude.toString() }
            val ioExecutor = IoExecutors.ioExecutor
            withContext(
                AppDispatchers.io,
                PaySayHiCoroutine(
                    user,
                    toDouble,
                    toDouble2,
                    intId,
                ),
            ).also {
                if (it is Result.Failure) {
                    val fail = it.failure
                    fail.reportFailure()
                }
            }.also {
                if (it is Result.Success) {
                    it.value
                    AppUtils.showToastRes(
                        state.permissionResult.`$context`,
                        R.string.check_matched_successfully,
                    )
                    MatchRecommendFemaleFragment.viewModelOf(state.permissionResult.`this$0`).refresh(toDouble ?: "", toDouble2 ?: "")
                }
            }
        }
    }
}
