package com.garrerix.android.features.alert.helper

import app.alert.helper.PopUpBase
import app.alert.helper.PopUpStringHandler
import app.navigation.NavigationHost
import com.garrerix.android.features.alert.CommonAlertInfo
import com.garrerix.android.features.home.MainActivity

private typealias Base = PopUpBase
private typealias Handler = PopUpStringHandler
private typealias Alert = CommonAlertInfo

/** A pop-up from the server's list: [loadType] is its type, [path] the page that shows it. */
fun PopUpBase(id: String, loadType: String, path: String, params: Map<String, Any?>?): PopUpBase =
    Base(id, loadType, path, params, null)

/** The handler of a pop-up page's answer, by the names the controller passes. */
fun PopUpStringHandler(
    alertBase: PopUpBase,
    context: MainActivity?,
    tryGetNeedShow: (String?) -> Unit,
    pageActionHost: NavigationHost,
): PopUpStringHandler = Handler(alertBase, context, tryGetNeedShow, pageActionHost)

/** A common alert by the names the controller passes (avatar, title, the button's text and link, the icon). */
fun CommonAlertInfo(avatarUrl: String?, title: String, leftText: String?, leftDeepLinkUrl: String?, icon: Int): CommonAlertInfo =
    Alert(avatarUrl, title, leftText, leftDeepLinkUrl, icon)
