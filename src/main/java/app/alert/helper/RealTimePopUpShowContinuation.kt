/*
 * Clears the real-time pop-up showing flag, then routes the dialog string through
 * AppUtils.handleRoute.
 */
package app.alert.helper

import app.util.AppUtils
import com.garrerix.android.features.alert.helper.RealTimePopUpController

suspend fun PopUpStringHandler.showRealTimePopUp(dialogData: String){
    RealTimePopUpController.isShowing = false
    AppUtils.handleRoute(dialogData, navigationHost, activity)
}
