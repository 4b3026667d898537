/*
 * Maps further call names onto LoadingDialog's show and dismiss, passing the host through
 * unchanged. In PhotoPermissionLogger, show, log and track open the loading route, while finish,
 * dismiss and record close every open one. Opening and closing calls must pair across that split.
 */
package app.ui.dialog.confirm

import app.navigation.NavigationHost
import app.ui.dialog.LoadingDialog

// The loading dialog (app.ui.dialog.LoadingDialog) under the names the profile editors call it by.

object ConfirmLogger {
    object AnalyticsTracker {
        @JvmStatic
        fun show(host: NavigationHost) = LoadingDialog.show(host)

        @JvmStatic
        fun dismiss(host: NavigationHost) = LoadingDialog.dismiss(host)
    }
}

object PhotoPermissionLogger {
    @JvmStatic
    fun show(host: NavigationHost) = LoadingDialog.show(host)

    @JvmStatic
    fun log(host: NavigationHost) = LoadingDialog.show(host)

    @JvmStatic
    fun finish(host: NavigationHost) = LoadingDialog.dismiss(host)

    @JvmStatic
    fun dismiss(host: NavigationHost) = LoadingDialog.dismiss(host)

    @JvmStatic
    fun track(host: NavigationHost) = LoadingDialog.show(host)

    @JvmStatic
    fun record(host: NavigationHost) = LoadingDialog.dismiss(host)
}
