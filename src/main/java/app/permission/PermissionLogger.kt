package app.permission

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

/** The publish page's name for closing the loading dialog (nothing to post: no dialog may stay up). */
object PermissionLogger {
    @JvmStatic
    fun logPermission(host: NavigationHost) = LoadingDialog.dismiss(host)
}
