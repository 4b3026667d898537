package com.garrerix.android.features.alert

private typealias AlertInfo = CommonAlertInfo

/** The common alert's content as the pop-up controller names it: picture, text, button text, button route, top icon. */
fun CommonAlertInfo(avatarUrl: String, title: String, leftText: String, leftDeepLinkUrl: String, icon: Int): CommonAlertInfo =
    AlertInfo(avatarUrl, title, leftText, leftDeepLinkUrl, icon)
