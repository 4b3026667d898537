package app.ui.dialog.confirm

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

/** The loading dialog (app.ui.dialog.LoadingDialog) under the names the withdraw request calls it by. */
object PhotoPermissions {
    object PhotoPermissionLogger {
        @JvmStatic
        fun start(host: NavigationHost) = LoadingDialog.show(host)

        @JvmStatic
        fun end(host: NavigationHost) = LoadingDialog.hide(host)
    }
}
