/*
 * Handles clicks on the permission dialog's button. On the main thread it marks the dialog for a
 * retry and then asks the dialog's helper to request permissions. When clickable is true, view is
 * disabled for debounceMs so that repeat taps are ignored.
 */
package app.home

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PermissionDialogClickListener(
  private val view: View,
  private val clickable: Boolean,
  private val button: View,
  private val debounceMs: Long,
  private val dialog: PermissionRequestDialog
) : View.OnClickListener {
  private val scope = CoroutineScope(Dispatchers.Main)

  override fun onClick(v: View?) {
    if (clickable) {
      view.isClickable = false
    }
    scope.launch {
      // Set before the request so that the dialog's onResume, after the system prompt, checks the
      // grants again.
      dialog.retryPending = true;
      dialog.permissionUtils.requestPermissions()
    }
    if (clickable) {
      view.postDelayed({ view.isClickable = true }, debounceMs)
    }
  }
}
