package app.call

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.call.billing.CallManager2
import androidx.lifecycle.lifecycleScope
import app.navigation.base.AppContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import pub.fury.im.domain.entity.EMessage

// The activity's work for the floating call button (CallFab) and its timer, under the names they call: it runs while
// the activity lives.

val AppContext.isActive: Boolean get() = lifecycleScope.isActive

fun AppContext.launchJob(timer: CallFabTimerCoroutine): Job = lifecycleScope.launch { timer.run() }

class LaunchTarget<T>(@JvmField val target: T)

fun <T : AppContext> T.launchWith(block: suspend LaunchTarget<T>.() -> Unit): Job =
    lifecycleScope.launch { LaunchTarget(this@launchWith).block() }

fun AppContext.postToUi(action: () -> Unit) = runOnUiThread(action)

fun AppContext.runDelayed(delayMillis: Long, action: () -> Unit): Job = lifecycleScope.launch { delay(delayMillis); action() }

fun inflateAndAttach(inflater: LayoutInflater, layoutId: Int, root: ViewGroup): View = inflater.inflate(layoutId, root, true)

val EMessage.isVideoCall: Boolean get() = content.call.isVideo

/** The floating call button over the pages: a call whose screen was left goes on there; a tap opens the screen again. */
fun AppContext.placeCallFab() {
    val fab = com.garrerix.android.features.session.call.CallFab(this, null)
    fab.setup(this)
    fab.visibility = View.GONE
    fab.setOnClickListener {
        fab.hide()
        val route = CallManager2.pendingCall ?: return@setOnClickListener
        navigationHost.navigate(route, mapOf("message" to CallManager2.currentMessage))
    }
    addContentView(fab, FrameLayout.LayoutParams(-2, -2, Gravity.END or Gravity.CENTER_VERTICAL))
    CallManager2.fab = fab
}
