package app.ui.dialog.confirm

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

// The loading dialog (app.ui.dialog.LoadingDialog) under the name the remark modal calls it by
// (PhotoPermissionLogger's spellings are in LoadingSpellings.kt).

object MyAppDonatePage {
    object PrHandler {
        @JvmStatic
        fun track(host: NavigationHost) = LoadingDialog.show(host)

        @JvmStatic
        fun hide(host: NavigationHost) = LoadingDialog.dismiss(host)
    }
}
