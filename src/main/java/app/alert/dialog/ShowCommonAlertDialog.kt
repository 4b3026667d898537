/*
 * Forwards a dialog's route string, together with the navigation host and the activity, to
 * AppUtils.handleRoute.
 */
package app.alert.dialog

import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.features.home.MainActivity

suspend fun MainActivity.showCommonAlertDialog(
    dialogData: String,
    serialCode: NavigationHost,
    targetFragment: MainActivity
) {
    AppUtils.handleRoute(dialogData, serialCode, targetFragment)
}
