package app.online.notice

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

/**
 * Opens the profile of userInfo.uid inside AppUtils.runGuarded.
 */
suspend fun pageLoadCoroutine(page: ChatClickHandler, userInfo: UserInfo) = AppUtils.runGuarded(
    page.owner.activity,
    33,
    block = { AppUtils.openUser(OnlineNoticeFragment.controllerOf(page.owner), userInfo.uid) },
)
