package app.ui.dialog

import app.navigation.NavigationHost

/** The loading dialog ([LoadingDialog]) under the names the party list's VIP delete calls it by. */
object MessageActionHandler {
    object PhotoPermissionLogger {
        fun show(host: NavigationHost) = LoadingDialog.show(host)
        fun dismiss(host: NavigationHost) = LoadingDialog.dismiss(host)
    }
}
