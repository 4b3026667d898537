package app.util

import android.view.View
import app.resource.hide as hideView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// The party room page's view and launch helpers under the names it imports them by.
fun View.hide(gone: Boolean) = hideView(gone)
/** Runs [block] once the current frame is done (the picked photo is sent after its picker closed). */
fun CoroutineScope.launchDelayed(block: suspend CoroutineScope.() -> Unit) = launch { delay(1); block() }
val pb.User.UserInfo.displayName: String get() = nickname
