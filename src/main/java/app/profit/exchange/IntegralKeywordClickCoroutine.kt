/*
 * Handles a click on a keyword by passing its path to AppUtils.handleRoute, together with the
 * controller for the handler's fragment and the fragment's activity.
 */
package app.profit.exchange

import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.session.notice.ClickKeyWords
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class IntegralKeywordClickCoroutine(
    private val handler: ClickKeyWordsHandler,
    val words: ClickKeyWords
) : suspend CoroutineScope.() -> Unit {
    constructor(handler: ClickKeyWordsHandler, words: ClickKeyWords, completion: Continuation<*>?) : this(handler, words)

    override suspend fun invoke(scope: CoroutineScope) = invokeSuspend()

    suspend fun invokeSuspend() {
        val path = words.path
        AppUtils.handleRoute(
            path,
            IntegralFragment.getController(handler.fragment),
            handler.fragment.activity as? MainActivity
        )
    }
}
