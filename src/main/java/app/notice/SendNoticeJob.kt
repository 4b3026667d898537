/*
 * When a notice keyword is clicked, it finds the list controller for the listener's fragment and
 * the hosting MainActivity, then hands the keyword name to handleRoute.
 */
package app.notice

import com.garrerix.android.features.home.MainActivity
import app.util.AppUtils.handleRoute
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
internal class SendNoticeJob(val listener: KeywordClickListener, val name: String) : suspend CoroutineScope.() -> Unit {
    constructor(listener: KeywordClickListener, name: String, completion: Continuation<*>?) : this(listener, name)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val controller = NoticeListFragment.getListController(listener.fragment)
        // Null when the fragment is not attached or its host is not a MainActivity.
        val activity = listener.fragment.activity as? MainActivity
        handleRoute(name, controller, activity)
    }
}
