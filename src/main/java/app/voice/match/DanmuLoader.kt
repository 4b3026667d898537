/*
 * Fetches the match broadcast list and, on success, loads it into the page's danmu view, starts
 * its scrolling and shows it. A failure is logged only when debug flags are on. The class is a
 * suspend block on CoroutineScope, so a coroutine builder can run it; invoke just calls load.
 */
package app.voice.match

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import app.api.ViewIds
import app.match.MatchApi
import app.message.util.safeRequest
import app.util.AppUtils
import androidx.core.view.isInvisible
import com.garrerix.android.widget.danmu.DanmuLayout

class DanmuLoader(private val page: VoiceMatchPage) : suspend CoroutineScope.() -> Unit {
    /**
     * Takes a continuation but ignores it and builds the same instance as the primary constructor.
     */
    constructor(page: VoiceMatchPage, completion: Continuation<*>?) : this(page)

    override suspend fun invoke(scope: CoroutineScope) = load()


    suspend fun load() {
        val result = safeRequest { MatchApi.get().fetchMatchBroadcast(it) }
        if (result is Result.Success) {
            // Each step looks the view up again through page.view, so if the page has no view,
            // every step does nothing. A null list is added as empty.
            page.view?.findViewById<DanmuLayout?>(ViewIds.danmuView)?.addDanmus(result.data.list.orEmpty())
            page.view?.findViewById<DanmuLayout?>(ViewIds.danmuView)?.log("->> startScroll")
            page.view?.findViewById<DanmuLayout?>(ViewIds.danmuView)?.canStart = true
            page.view?.findViewById<DanmuLayout?>(ViewIds.danmuView)?.startThread()

            // The view is made visible only on the success path, after its thread has started.
            page.view?.findViewById<DanmuLayout?>(ViewIds.danmuView)?.isInvisible = false
        }
        if (result is Result.Failure) {
            val error = result.failure
            val tag = AppUtils.getLogTag(page)
            if (DebugFlags.isDebug) {
                Log.d(tag, "danmu get error -> $error")
            }
        }
    }
}
