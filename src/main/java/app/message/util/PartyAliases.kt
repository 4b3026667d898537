@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

// Helpers under the names the party code calls them by (one-line delegates).

fun isMan(user: UserInfo): Boolean = AppUtils.isMan(user)
