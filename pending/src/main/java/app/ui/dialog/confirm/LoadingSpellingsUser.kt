package app.ui.dialog.confirm

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

// The loading dialog (app.ui.dialog.LoadingDialog) under the other names the report and remark pages call it by
// (PhotoPermissionLogger's own spellings are in LoadingSpellings.kt).

fun PhotoPermissionLogger.record(host: NavigationHost) = LoadingDialog.dismiss(host)

object MyAppDonatePage {
    object PrHandler {
        @JvmStatic
        fun track(host: NavigationHost) = LoadingDialog.show(host)

        @JvmStatic
        fun hide(host: NavigationHost) = LoadingDialog.dismiss(host)
    }
}
