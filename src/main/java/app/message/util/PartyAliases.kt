@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.util.AppUtils
import pub.fury.im.features.user.UserInfo

// Helpers under the names the party code calls them by (one-line delegates).

fun isMan(user: UserInfo): Boolean = AppUtils.isMan(user)
fun pb.User.UserInfo.toUserInfo(): UserInfo = protoToUserInfo(this)
@JvmName("protoToUserInfoOf") fun pb.User.UserInfo.protoToUserInfo(): UserInfo = protoToUserInfo(this)
@JvmName("isRecentTimestampOf") fun Long.isRecentTimestamp() = isRecentTimestamp(this)
fun pickImage(host: app.navigation.NavigationHost?, context: android.content.Context?, onResult: (app.gallery.GalleryResult) -> Unit) = com.tools.android.util.pickImages(host, context, onResult)
fun <T> removeFirstOrNull(list: MutableList<T>): T? = list.removeFirstOrNull()
