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

private val debounceHandler = android.os.Handler(android.os.Looper.getMainLooper())
/** Runs [block] on the main thread once calls with the same [key] have paused for [delayMs]; an earlier waiting run is dropped. */
fun debounce(key: Any, delayMs: Long = 100L, block: () -> Unit) {
    debounceHandler.removeCallbacksAndMessages(key)
    androidx.core.os.HandlerCompat.postDelayed(debounceHandler, block, key, delayMs)
}

/** A message as text (copied, or shown as a chat's last message): a text's own words, any other type's label. */
fun getMessageLabel(message: pb.Conversation.ChatMessage, context: android.content.Context): String = when (message.type) {
    pb.Conversation.ChatMessageType.CMT_Text -> message.content.text.text
    pb.Conversation.ChatMessageType.CMT_Voice -> context.getString(com.garrerix.android.R.string.msg_type_label_voice)
    pb.Conversation.ChatMessageType.CMT_Image -> context.getString(com.garrerix.android.R.string.msg_type_label_image)
    pb.Conversation.ChatMessageType.CMT_Gift -> context.getString(com.garrerix.android.R.string.msg_type_label_gift)
    pb.Conversation.ChatMessageType.CMT_RedPacket -> context.getString(com.garrerix.android.R.string.msg_type_label_red_packet)
    else -> context.getString(com.garrerix.android.R.string.msg_type_label_unknown)
}
@JvmName("messageLabelOf") fun pb.Conversation.ChatMessage.getMessageLabel(context: android.content.Context) = getMessageLabel(this, context)
fun pub.fury.lib.meta.Failure.showTip() = showTip(message)
