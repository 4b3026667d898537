/*
 * Waits 500 ms, then shows the free-call duration view only if the call button exists and is
 * visible. After 3 more seconds it calls cancelFreeCallTimerFor.
 */
package app.chat.session4

import android.view.View
import androidx.core.view.isVisible
import com.garrerix.android.R
internal suspend fun Chat2SessionPage.showFreeCallPopCoroutine() {
    kotlinx.coroutines.delay(500L)

    val callFab = view?.findViewById<android.widget.Button?>(R.id.callFab) ?: return
    if (callFab.visibility != View.VISIBLE) return

    view?.findViewById<View?>(R.id.freeCallDurationView)?.let {
        it.isVisible = true
    }

    kotlinx.coroutines.delay(3000L)

    this@showFreeCallPopCoroutine.cancelFreeCallTimerFor()
}
