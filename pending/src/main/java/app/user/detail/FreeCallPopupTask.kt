/*
 * Waits 500 ms, centres the cached free-call view horizontally on the bottom action button, fades
 * it in, holds it for 3 s and then fades it out; it returns early if either view is missing.
 */
package app.user.detail

import app.debug.DebugFlags
import android.util.Log
import android.widget.LinearLayout
import app.api.ViewIds
import app.message.util.fadeIn
import kotlinx.coroutines.delay

suspend fun UserPage.showFreeCallPopView() {
  delay(500L)

  val bottomCallBtn = findBottomActionView() ?: return
  val freeCallView = findCachedView(ViewIds.freeCallView) ?: return

  freeCallView.measure(0, 0)

  val x = bottomCallBtn.x

  if (DebugFlags.enabled) {
    Log.d("USER", "x -> $x bottomCallBtn.width -> ${bottomCallBtn.width} freeCallView.measuredWidth -> ${freeCallView.measuredWidth}")
  }

  // E.g. x=100, button width 200 and popup width 120 give 100+(80/2)=140; the Int division drops
  // the half pixel when the gap is odd.
  val realX = x + (bottomCallBtn.width - freeCallView.measuredWidth) / 2

  val params = freeCallView.layoutParams as LinearLayout.LayoutParams

  params.leftMargin = realX.toInt()
  freeCallView.layoutParams = params

  freeCallView.fadeIn()

  delay(3000L)

  fadeFreeCallView()
}
