@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import android.content.Context
import pb.Conversation
import pb.User

/** The label a chat list shows for a message instead of its own, when it names one (the app sets it at start). */
var chatMessageLabelHandler: ((Context?, Conversation.ChatMessage) -> String?)? = null

/** The user who sent [this] message. */
fun Conversation.ChatMessage.getChatSendUser(): User.UserInfo = user

/** The signed-in user's side of [this] message. */
fun Conversation.ChatMessage.getSelfUser(): User.UserInfo = if (isMe) user else receiver

/** The other user of [this] message: its receiver when the signed-in user sent it, else its sender. */
fun Conversation.ChatMessage.getRemoteUser(): User.UserInfo = if (isMe) receiver else user
