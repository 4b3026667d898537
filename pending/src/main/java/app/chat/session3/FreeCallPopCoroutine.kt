/*
 * Waits half a second and, if the call button is showing, reveals the free-call duration view with
 * animation. Three seconds later it asks the page to stop its call timer.
 */
package app.chat.session3

import android.view.View
import android.widget.Button
import androidx.core.view.isVisible
import app.api.ViewIds
import app.resource.view.ViewUtils
import kotlinx.coroutines.delay

class FreeCallPopCoroutine(private val page: ChatSessionPage) {

    suspend fun invokeSuspend() {
        delay(500)

        // A missing root view or button ends the coroutine early, the same as a hidden button.
        val isFreeCallVisible = page.view
            ?.findViewById<Button?>(ViewIds.callFab)
            ?.isVisible ?: return
        if (!isFreeCallVisible) return

        page.view?.findViewById<View?>(ViewIds.freeCallDurationView)
            ?.apply { ViewUtils.show(view = this, animate = true) }
        delay(3_000)
        page.stopCallTimerOf()
    }

}
