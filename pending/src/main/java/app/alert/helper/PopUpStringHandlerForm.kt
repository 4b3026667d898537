package app.alert.helper

import app.navigation.NavigationHost
import com.garrerix.android.features.home.MainActivity

private typealias Handler = PopUpStringHandler

/** The pop-up page's close handler as the pop-up controller builds it: [tryGetNeedShow] goes on to the next pop-up. */
fun PopUpStringHandler(alertBase: PopUpBase, context: MainActivity?, tryGetNeedShow: () -> Unit, pageActionHost: NavigationHost): PopUpStringHandler =
    Handler(alertBase, context, { _: Any? -> tryGetNeedShow() }, pageActionHost)
