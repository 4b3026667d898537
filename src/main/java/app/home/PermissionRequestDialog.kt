/*
 * A dialog that cannot be cancelled and that asks for location and storage permissions.
 * onViewCreated builds the LocationPermissionHelper and wires the open button to
 * PermissionDialogClickListener, which sets retryPending and starts the request. Results with code
 * 10003 go back to the helper. On each resume while retryPending is set, updateDialog checks the
 * grants after 100 ms and, once all are held, passes this fragment to
 * navigationHost.attachFragment with true. Views are looked up through a per-id cache that is
 * emptied along with the view.
 */
package app.home

import app.debug.DebugFlags
import app.navigation.dialog.BaseDialogFragment
import com.garrerix.android.R
import android.Manifest
import android.os.Bundle
import android.util.Log
import android.view.View
import app.api.ViewIds
import app.util.AppUtils
import com.google.android.material.button.MaterialButton
import d.a.a.location.LocationPermissionHelper
import kotlinx.coroutines.delay

class PermissionRequestDialog : BaseDialogFragment() {
  /**
   * Created lazily by findCachedView and emptied, but not set back to null, in onDestroyView.
   */
  private var viewCache: HashMap<Int, View>? = null
  override val themeResId: Int get() = R.style.ConfirmDialog
  override val layoutId: Int get() = R.layout.permission_rebuild_dialog
  /**
   * The result is false unless updateDialog supplies true.
   */
  override fun defaultResult(): Boolean = false

  /**
   * Assigned in onViewCreated, so reading it earlier throws UninitializedPropertyAccessException.
   */
  lateinit var permissionUtils: LocationPermissionHelper
  /**
   * Only the click listener sets this, and nothing here resets it, so every resume after the first
   * click checks the grants again.
   */
  var retryPending = false

  override fun onRequestPermissionsResult(
    requestCode: Int, permissions: Array<out String>, grantResults: IntArray
  ) {
    when (requestCode) {
      // Only this request code is forwarded; results for any other code are ignored.
      10003 -> {
        permissionUtils.handleResult(requestCode, permissions, grantResults)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    if (retryPending) {
      launch {
        delay(100)
        updateDialog()
      }
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Back presses and outside taps cannot dismiss the dialog, and onBackPressed also returns
    // true.
    dialog?.setCancelable(false)
    dialog?.setCanceledOnTouchOutside(false)
    permissionUtils = LocationPermissionHelper(
      fragment = this, owner = view.context, reason = getString(R.string.open_permission_reason),
      permissions = arrayListOf<String>(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
      ), onGranted = { permissionGrant() },
      onInsufficient = { permissionInsufficient() }
    )

    (findCachedView(ViewIds.open) as MaterialButton?)?.let { button ->
      button.setOnClickListener(
        PermissionDialogClickListener(
          button, true, button, 500, this
        )
      )
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  override fun onBackPressed() = true

  // Looks the view up once from the fragment's root view and caches it by id
  override fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var cached = viewCache!![id]
    if (cached == null) {
      // When there is no root view yet, or it has already been destroyed, the lookup returns null
      // and nothing is cached.
      val root = view ?: return null
      cached = root.findViewById<View>(id)
      // An id that is not found caches null, so it is searched for again on the next call.
      viewCache!![id] = cached
    }
    return cached
  }

  override fun clearViewCache() {
    viewCache?.clear()
  }

  /** Back from the system's prompt: with every permission held the dialog closes with true and the start goes on. */
  private fun updateDialog() {
    if (permissionUtils.isGranted()) navigationHost.attachFragment(this, true)
  }

  /**
   * The grant and shortfall callbacks only log, and only when DebugFlags.debug is set; leaving the
   * dialog happens in updateDialog.
   */
  private fun permissionGrant() {
    val className = AppUtils.getLogTag(this)
    if (DebugFlags.debug) {
      Log.d(
        className, "All permission is grant!"
      )
    }
  }

  private fun permissionInsufficient() {
    val className = AppUtils.getLogTag(this)
    if (DebugFlags.debug) {
      Log.d(
        className, "some or all permission is insufficient!"
      )
    }
  }
}
