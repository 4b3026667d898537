/*
 * Implements a suspending coroutine-scope block that asks the user through a non-cancelable
 * two-button dialog, then either navigates to the match routes or restarts matching. Dialog
 * strings come from the holder's activity, and the navigation host handles routing and route
 * checks.
 */
package app.match.bgmatch

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.garrerix.android.R
import app.navigation.NavigationHost
import app.ui.dialog.ConfirmDialog

/**
 * 服务端停止匹配后的弹窗回调：确认（或无结果）则跳转匹配页，否则重新开始匹配
 */
class BindServerStopCallback(
    private val holder: MatchCountHandler,
    private val matchSettings: NavigationHost,
    private val requestCode: Int
) : suspend CoroutineScope.() -> Unit {
    /**
     * The continuation argument is discarded, so this builds the same callback as the primary
     * constructor.
     */
    constructor(holder: MatchCountHandler, matchSettings: NavigationHost, requestCode: Int, completion: Continuation<*>?) : this(holder, matchSettings, requestCode)

    /**
     * Lets the object run as a coroutine block; the scope argument is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = invoke()

    suspend operator fun invoke() {
        val confirm: Boolean? = ConfirmDialog.show(
            title = holder.activity.getString(R.string.app_rating_negative_text),
            message = holder.activity.getString(R.string.app_rating_neutral_text),
            cancelable = false,
            showNegative = true,
            positiveText = holder.activity.getString(R.string.bg_match_stop),
            negativeText = holder.activity.getString(R.string.bg_match_toasts)
        )

        // The elvis operator makes a null result behave exactly like true.
        if (confirm ?: true) {
            matchSettings.navigateClearBackStack("voiceMatch")
            matchSettings.navigateClearBackStack("videoMatch")
        } else {
            BgMatchHolder.startMatch(holder.activity, requestCode)

            val hasMatchPage = matchSettings.hasRoute("voiceMatch") || matchSettings.hasRoute("videoMatch")
            // The flag is true only when neither route exists; if "voiceMatch" is present, it
            // becomes false.
            BgMatchHolder.responseReceived.set(!hasMatchPage)
        }
    }
}
