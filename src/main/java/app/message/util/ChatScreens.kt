@file:JvmMultifileClass
@file:JvmName("ChatUtilsKt")

package app.message.util

import app.navigation.NavigationHost

// Helpers of the chat screens.

/** Opens the page of [path] on top of the current one. */
fun NavigationHost.openPage(path: String) = navigate(path)

/** Opens the page of [path]; [onUpdated] gets its answer when it closes (null when it closes without one). */
fun NavigationHost.openPageForResult(path: String, onUpdated: (Any?) -> Unit) =
    navigateWithCallback(path, callback = onUpdated)

/** Runs [block] on [context] and returns its value (withContext under the name the broadcast strip calls). */
suspend fun <T> runWithContext(context: kotlin.coroutines.CoroutineContext, block: suspend kotlinx.coroutines.CoroutineScope.() -> T): T =
    kotlinx.coroutines.withContext(context, block)

// ---- messages and users as the chat screens see them (the current user is BridgeHolder's)

/** Whether the current user sent the message. */
@get:JvmName("isMeProperty")
val pub.fury.im.domain.entity.EMessage.isMe: Boolean get() = sender.id == getProviderValue()

@JvmName("isMeOf")
fun pub.fury.im.domain.entity.EMessage.isMe(): Boolean = isMe

fun isMe(message: pub.fury.im.domain.entity.EMessage): Boolean = message.isMe

/** The user who sent the message. */
fun pub.fury.im.domain.entity.EMessage.getMessageSendUser(): pub.fury.im.domain.entity.EUser = sender

/** The other user of the message's chat: the receiver of the current user's messages, else the sender. */
@get:JvmName("remoteUserProperty")
val pub.fury.im.domain.entity.EMessage.remoteUser: pub.fury.im.domain.entity.EUser get() = if (isMe) receiver else sender

@JvmName("remoteUserOf")
fun pub.fury.im.domain.entity.EMessage.remoteUser(): pub.fury.im.domain.entity.EUser = remoteUser

fun remoteUser(message: pub.fury.im.domain.entity.EMessage): pub.fury.im.domain.entity.EUser = message.remoteUser

/** The text a message stands for when copied: its text, else a description of it. */
fun pub.fury.im.domain.entity.EMessage.describeMessage(): String =
    if (type == app.chat.model.MessageKind.Text) content.text.text else dumpMessage(this)

/** Whether a call message is of a video call. */
fun isVideoCall(message: pub.fury.im.domain.entity.EMessage): Boolean = message.content.call.isVideo

/** Messages sent within the last two minutes ([sendTime] in seconds) may still be recalled. */
fun isRevokable(sendTime: Long): Boolean = System.currentTimeMillis() / 1000 - sendTime < 120

fun isRecentTimestamp(sendTime: Long): Boolean = isRevokable(sendTime)

/** A user of the IM database as the user pages take it. */
fun entityToUserInfo(user: pub.fury.im.domain.entity.EUser): pub.fury.im.features.user.UserInfo =
    pub.fury.im.features.user.UserInfo(
        userId = user.id, nickname = user.nickname, avatarUrl = user.avatarUrl, sex = user.sex.code, age = user.age,
        isVip = user.isVip, isFriend = user.isFriend, online = user.isOnline, isCalling = user.isBusy,
        isHumanAuth = user.isHumanAuth, isNameAuth = user.isNameAuth, isMobileAuth = user.isMobileAuth,
        showCoinIcon = user.hasCoin, comment = user.comment, videoBackgroundUrl = user.videoBgUrl
    )

/** The gift specs the message rows show (from the app config). */
object MessageModels {
    @JvmStatic
    fun all(): List<pub.fury.platform.conf.GiftSpec> = app.party.model.UserSession.giftSpecs()
}

/** Conversions between the IM protocol's user and the user pages' one. */
object ChatUtils {
    @JvmStatic
    fun toUserInfoProto(user: pub.fury.im.domain.entity.EUser): pb.User.UserInfo = pb.User.UserInfo.newBuilder()
        .setUserId(user.id).setNickname(user.nickname).setAvatarUrl(user.avatarUrl).setSex(user.sex.code.toLong())
        .setAge(user.age.toLong()).setIsVip(user.isVip).setOnline(user.isOnline).setIsCalling(user.isBusy)
        .setIsFriend(user.isFriend).setIsHumanAuth(user.isHumanAuth).setIsNameAuth(user.isNameAuth)
        .setIsMobileAuth(user.isMobileAuth).setShowCoinIcon(user.hasCoin).setComment(user.comment.orEmpty())
        .setVideoBackgroundUrl(user.videoBgUrl.orEmpty()).build()

    @JvmStatic
    fun protoToUserInfo(user: pb.User.UserInfo): pub.fury.im.features.user.UserInfo = pub.fury.im.features.user.UserInfo(
        userId = user.userId, nickname = user.nickname, avatarUrl = user.avatarUrl, sex = user.sex.toInt(),
        age = user.age.toInt(), isVip = user.isVip, isFriend = user.isFriend, online = user.online,
        isCalling = user.isCalling, isHumanAuth = user.isHumanAuth, isNameAuth = user.isNameAuth,
        isMobileAuth = user.isMobileAuth, showCoinIcon = user.showCoinIcon, comment = user.comment.ifEmpty { null },
        videoBackgroundUrl = user.videoBackgroundUrl.ifEmpty { null }
    )
}

@JvmName("dumpMessageOf")
fun pub.fury.im.domain.entity.EMessage?.dumpMessage(): String = dumpMessage(this)

fun toUserInfoProto(user: pub.fury.im.domain.entity.EUser): pb.User.UserInfo = ChatUtils.toUserInfoProto(user)

fun protoToUserInfo(user: pb.User.UserInfo): pub.fury.im.features.user.UserInfo = ChatUtils.protoToUserInfo(user)

/** Shows the icon of the gift with [giftId] (from the app config's gift specs); nothing for an unknown gift. */
fun loadGift(view: android.widget.ImageView, giftId: String) {
    val spec = app.party.model.UserSession.findGift(giftId) ?: return
    com.bumptech.glide.Glide.with(view).load(spec.iconUrl).into(view)
}
