package app.widget.coroutine.broadcast

import com.garrerix.android.widget.broadcast.BroadcastListView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Runs the strip's suspending start (BroadcastListView.start) on the main thread. */
fun loadBroadcasts(view: BroadcastListView): Job = MainScope().launch {
    suspendCoroutineUninterceptedOrReturn<Any?> { view.start(it) }
}
