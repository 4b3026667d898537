/*
 * Extension functions give the message row models a second set of setter names, mostly forwarding
 * to the model's own setter under another name. The generic group serves any AvatarRowModel
 * subclass. The typed groups cover rows outside that base, or map a name to a differently named
 * field on one row type. A few adapt the callback's shape: a nullable long-press result becomes
 * false, and a no-argument click is wrapped into one that takes the clicked view.
 */
package app.chat.message.contract

import android.view.View
import app.chat.message.model.AskGiftMessageModel
import app.chat.message.model.AvatarRowModel
import app.chat.message.model.GiftMessageModel2
import app.chat.message.model.ImageMessageModel_
import app.chat.message.model.LocationModel_
import app.chat.message.model.NameCardModel_
import app.chat.message.model.TextMessageModel
import app.chat.message.model.TimeSliceMessageModel
import app.chat.message.model.VoiceCallMessageModel2
import app.chat.message.model.VoiceMessageModel_
import pub.fury.platform.conf.GiftSpec

// ChatModelBuilder's spellings of the message rows' setters (the rows are built under other names in src).

fun <T : AvatarRowModel<T>> T.header(url: String?): T = avatarUrl(url)
/**
 * Stored as the row's onAvatarClick, which bindRow attaches to the avatar view.
 */
fun <T : AvatarRowModel<T>> T.onUserClick(f: (View) -> Unit): T = onAvatarClick(f)
fun <T : AvatarRowModel<T>> T.onContentLongClick(f: (View) -> Boolean?): T = onLongClick(f)
fun <T : AvatarRowModel<T>> T.onContentClick(f: (View) -> Unit): T = onMessageClick(f)

fun TextMessageModel.header(url: String?) = avatarUrl(url)
fun TextMessageModel.onUserClick(f: (View) -> Unit) = onAvatarClick(f)
/**
 * A long-press handler that returns null counts as not handled (false).
 */
fun TextMessageModel.onContentLongClick(f: (View) -> Boolean?) = onLongClick { f(it) ?: false }
fun TextMessageModel.hint(text: String?) = text(text)
/**
 * The name is dropped and the model comes back unchanged.
 */
fun TextMessageModel.nickname(@Suppress("UNUSED_PARAMETER") name: String?) = this

fun AskGiftMessageModel.header(url: String?) = image(url)
fun AskGiftMessageModel.onUserClick(f: (View) -> Unit) = onAvatarClick(f)
fun AskGiftMessageModel.giftNum(count: Long) = count(count)
fun AskGiftMessageModel.desc(desc: String?) = askGiftDesc(desc)
fun AskGiftMessageModel.onGiftRequestClick(f: () -> Unit) = agreeCallback(f)

/**
 * On GiftMessageModel2, header fills the sender-name field, not an avatar.
 */
fun GiftMessageModel2.header(url: String?) = senderName(url)
fun GiftMessageModel2.onUserClick(f: (View) -> Unit) = onAvatarClick(f)
fun GiftMessageModel2.giftConfig(specs: List<GiftSpec>) = gifts(specs)
fun GiftMessageModel2.desc(desc: String?) = giftTitle(desc)

fun ImageMessageModel_.height(value: Int) = imageHeight(value)
fun ImageMessageModel_.width(value: Int) = imageWidth(value)

fun LocationModel_.address(value: String?) = desc(value)
fun LocationModel_.imageUrl(value: String?) = mapImageUrl(value)
/**
 * The no-argument callback is wrapped in a click handler that ignores the clicked view.
 */
fun LocationModel_.onContentClick(f: () -> Unit) = onMessageClick { f() }

fun NameCardModel_.nickname(value: String?) = desc(value)
/**
 * The comment is stored as the card's avatarUrl, which NameCardModel_ loads into its image view.
 */
fun NameCardModel_.comment(value: String?) = avatarUrl(value)
fun NameCardModel_.onBodyClick(f: (View) -> Unit) = onMessageClick(f)

fun TimeSliceMessageModel.withId(time: Long) = withTime(time)
fun TimeSliceMessageModel.timeStamp(time: Long) = timestamp(time)

fun VoiceCallMessageModel2.header(url: String?) = senderName(url)
fun VoiceCallMessageModel2.onUserClick(f: (View) -> Unit) = onAvatarClick(f)
fun VoiceCallMessageModel2.hint(text: String?) = callStateText(text)
fun VoiceCallMessageModel2.callType(text: String?) = titleText(text)
fun VoiceCallMessageModel2.onContentClick(f: (View) -> Unit) = onCallClick(f)

fun VoiceMessageModel_.duration(seconds: Int) = durationSeconds(seconds)
fun VoiceMessageModel_.voiceIsPlayed(value: Boolean) = played(value)
fun VoiceMessageModel_.voiceIsPlaying(value: Boolean) = playing(value)

/**
 * This uses SystemTipModel_'s id override, so the result stays typed as SystemTipModel_.
 */
fun app.chat.message.model.SystemTipModel_.withId(id: Long) = id(id)
