package app.ui.dialog.confirm

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

// The loading dialog (app.ui.dialog.LoadingDialog) under the name the message assistant's pages call it by.

object ShowPhotoGuide1 {
    @JvmStatic
    fun show(host: NavigationHost) = LoadingDialog.show(host)

    @JvmStatic
    fun dismiss(host: NavigationHost) = LoadingDialog.dismiss(host)
}
