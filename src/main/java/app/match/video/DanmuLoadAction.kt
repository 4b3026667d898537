/*
 * Loads the danmu list for the video match page and, on success, adds it to the page's danmu view,
 * starts it scrolling and shows it. Failures are only logged, and only when debug is on.
 * DanmuFetchAction builds the request, and runSuspend gives it a token and returns a Result.
 */
package app.match.video

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.match.MatchApi
import app.message.util.runSuspend
import com.garrerix.android.R
import com.garrerix.android.features.match.VideoMatchDanmuListResp
import com.garrerix.android.widget.danmu.DanmuLayout
import androidx.core.view.isInvisible
import app.net.ApiResponse
import retrofit2.Call

class DanmuLoadAction(private val page: VideoMatchPage) : suspend CoroutineScope.() -> Unit {
    constructor(page: VideoMatchPage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        // runSuspend passes the token into the lambda, and the Result it returns decides which
        // branch runs.
        when (val result = runSuspend { token -> DanmuFetchAction().invoke(token) }) {
            is Result.Success -> {
                // A null list is added as empty. Each lookup of danmuView is null-safe, so if the
                // page has no such view, every step is skipped without error.
                val resp = result.data as VideoMatchDanmuListResp
                (page.findCachedViewById(R.id.danmuView) as DanmuLayout?)
                    ?.addDanmus(resp.list ?: emptyList())
                (page.findCachedViewById(R.id.danmuView) as DanmuLayout?)?.let {
                    it.log2("->> startScroll")
                    it.scrolling = true
                    it.startTheThread()
                }
                (page.findCachedViewById(R.id.danmuView) as DanmuLayout?)?.let {
                    // The view is made visible only after the danmus are added and scrolling has
                    // started.
                    it.isInvisible = false
                }
            }
            is Result.Failure -> {
                if (DebugFlags.isDebug) {
                    Log.d("VideoMatch", "get danmu fialed")
                }
            }
        }
    }

    class DanmuFetchAction {
        /**
         * This only creates the call and does not run it. The token comes from the caller's
         * runSuspend.
         */
        suspend operator fun invoke(token: String): Call<ApiResponse<VideoMatchDanmuListResp>> {
            val api = MatchApi.get()
            return api.fetchVideoMatchBroadcast(token)
        }
    }
}
