package app.ui.loading

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

/** The loading dialog (app.ui.dialog.LoadingDialog) under the name the location exchange closes it by. */
object LoadingLayerManager {
    @JvmStatic
    fun dismiss(host: NavigationHost) = LoadingDialog.dismiss(host)
}
