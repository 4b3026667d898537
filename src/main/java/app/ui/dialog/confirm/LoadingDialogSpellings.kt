package app.ui.dialog.confirm

import app.navigation.NavigationHost

/** The loading dialog (app.ui.dialog.LoadingDialog) under the names the party list's mute calls it by: shown before, closed after. */
object LoadingDialog {
    object PhotoPermissionLogger {
        fun report(host: NavigationHost) = app.ui.dialog.LoadingDialog.show(host)
        fun log(host: NavigationHost) = app.ui.dialog.LoadingDialog.dismiss(host)
    }
}
