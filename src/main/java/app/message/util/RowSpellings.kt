@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import pb.Conversation.ChatMessage
import pb.User

// The ChatMessage row builders' (ChatModelBuilder, message3.MessageModelBuilder) helpers.

/** A ChatMessage in one log line (ChatModelBuilder's unknown-type warning). */
fun describeChatMessage(message: ChatMessage): String = "${message.type}[${message.messageId}] ${message.content}"

/** The other user of [message] (the row builder's spelling of remoteUserInfo). */
fun getRemoteUserInfo(message: ChatMessage): User.UserInfo = message.getRemoteUser()

/** A reverse call (the receiver called): a ChatCT_Call carries no flag bits (Chat2's call has flag1), so never. */
fun isReverseCallPb(message: ChatMessage): Boolean = false
