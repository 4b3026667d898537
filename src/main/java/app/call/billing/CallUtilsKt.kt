/*
 * Helpers for call messages: duration formatting, elapsed time, coin checks against the call
 * price, status-to-text mapping, a rule for when to show a charge notice, and event tracking. The
 * coin and charge checks read shared state from SessionHolder.dependency and ConfigHolder.Default.
 * Tracking calls follow one path: the Java-facing functions forward to the EMessage extension,
 * which starts a coroutine on Dispatchers.IO that runs reportCallEvent and then
 * EventTracker.track.
 */
@file:JvmName("CallUtilsKt")

package app.call.billing

import app.party.model.ConfigHolder
import android.content.Context
import app.analytics.EventTracker
import app.im.core.feature.chat.session.CallManagerDeps as SessionHolder
import app.message.util.callPrice
import kotlinx.coroutines.CoroutineScope
import app.message.util.encodeDuration
import app.message.util.getCallStatus
import app.message.util.isAutoEnter
import app.message.util.isVideoCall
import kotlinx.coroutines.launch
import app.message.util.localUser
import app.message.util.remoteUser
import app.message.util.roomId
import app.message.util.twoDigits
import app.message.util.userId
import app.message.util.validateMessage
import app.res.StringResources
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import pb.Session.Chat2CallStatus
import pub.fury.im.domain.entity.EMessage
import pub.fury.im.features.user.CallConsumeResp
import java.util.concurrent.TimeUnit
import kotlin.time.ExperimentalTime

private val receiveFailedMessages = listOf(StringResources.call_receive_failed_msg_0, StringResources.call_receive_failed_msg_1, StringResources.call_receive_failed_msg_2)

private val sendFailedMessages = listOf(StringResources.call_send_failed_msg_0, StringResources.call_send_failed_msg_1, StringResources.call_send_failed_msg_2)

// Formats a millisecond duration as "hh:mm" when it reaches an hour, else "mm:ss".
@OptIn(ExperimentalTime::class)
fun formatDuration(time: Long?): String {
  // A null time gives an empty string. For example, 3,725,000 ms is 1 h 2 min 5 s, so the hour
  // branch builds the text from hour 1 and minute 2 and drops the seconds. 125,000 ms has no
  // hours, so the text uses minute 2 and second 5.
  return time?.let { t ->
    val duration = encodeDuration(t, TimeUnit.MILLISECONDS)
    val formatted = duration.toComponents { hour, minute, s, _ ->
      if (hour > 0) {
        "${twoDigits(hour)}:${twoDigits(minute)}"
      } else {
        "${twoDigits(minute)}:${twoDigits(s)}"
      }
    }
    return@let formatted
  } ?: ""
}

/**
 * Uses wall-clock milliseconds, so the result is negative when start is later than the current
 * time.
 */
fun elapsedSince(start: Long): Long {
  return System.currentTimeMillis() - start
}

/**
 * Without a distinct JVM name, this function and the top-level elapsedSince(Long) would both
 * compile to static elapsedSince(long) in CallUtilsKt and clash.
 */
@JvmName("elapsedSinceStart")
fun Long.elapsedSince(): Long = elapsedSince(this)

/**
 * validateMessage runs before anything is read. The result is true only when kind is at most 0 and
 * coins are below the price. For example, kind 0, coins 50 and price 60 give true, while any kind
 * above 0 gives false.
 */
fun EMessage.lackOfCoins(): Boolean {
  validateMessage()
  val price = callPrice()
  val coins = SessionHolder.dependency.coins
  return SessionHolder.dependency.kind <= 0 && coins < price
}

fun getCallStatusText(context: Context, status: Chat2CallStatus): String {
  // Chat2CallStatus_Unknown and UNRECOGNIZED both map to the unknown text. Being an expression over the enum, this
  // when must list every constant.
  return context.getString(when (status) {
    Chat2CallStatus.Chat2CallStatus_Unknown -> StringResources.call_status_msg_unknown
    Chat2CallStatus.Chat2CallStatus_Normal -> StringResources.call_status_msg_normal
    Chat2CallStatus.Chat2CallStatus_Received -> StringResources.call_status_msg_received
    Chat2CallStatus.Chat2CallStatus_Refused -> StringResources.call_status_msg_refused
    Chat2CallStatus.Chat2CallStatus_Timeout -> StringResources.call_status_msg_timeout
    Chat2CallStatus.Chat2CallStatus_Cancel -> StringResources.call_status_msg_cancel
    Chat2CallStatus.Chat2CallStatus_Busy -> StringResources.call_status_msg_busy
    Chat2CallStatus.Chat2CallStatus_Arrears -> StringResources.call_status_msg_arrears
    Chat2CallStatus.Chat2CallStatus_NetworkError -> StringResources.call_status_msg_network_error
    Chat2CallStatus.UNRECOGNIZED -> StringResources.call_status_msg_unknown
  })
}

fun EMessage.shouldChargeNotify(consumeResp: CallConsumeResp): Boolean {
  val localCoins = consumeResp.coinAmount
  val durationInSeconds = consumeResp.callDuration
  // The limit falls back to 1 when the official settings or their limit are absent. It is used
  // both as a price multiplier and as a duration threshold.
  val defaultLimit = 1
  val purchaseLimit = if (isVideoCall()) {
    ConfigHolder.Default.official?.videoSettings?.limit ?: defaultLimit
  } else {
    ConfigHolder.Default.official?.voiceSettings?.limit ?: defaultLimit
  }
  val remainDuration = consumeResp.callDurationCost
  // Any one of these four checks suppresses the notice. For example, price 60, limit 1, coins 50,
  // duration 0 and cost 0 pass all four, so the result is true.
  if (localCoins >= callPrice() * purchaseLimit) {
    return false
  }
  if (durationInSeconds >= purchaseLimit) {
    return false
  }
  if (remainDuration > 0) {
    return false
  }
  // A free call (price 0 or below) never triggers the notice.
  if (callPrice() <= 0) {
    return false
  }
  return true
}

/**
 * The caller's block runs first, and the fixed keys are put afterwards, so a caller key with the
 * same name as a fixed key is overwritten.
 */
private suspend fun reportCallEvent(msg: EMessage, name: String, block: (MutableMap<String, Any>.() -> Unit)?) {
  EventTracker.track(name, msg.localUser().userId) {
    block?.invoke(this)
    put("chatId", msg.chatId)
    put("remote", msg.remoteUser().userId)
    put("local", msg.localUser().userId)
    put("price", msg.callPrice())
    put("status", msg.getCallStatus().name)
    put("messageId", msg.messageId)
    put("roomId", roomId(msg))
    put("flag", msg.content.call.flag1)
    put("autoEnter", msg.isAutoEnter())
    put("callType", if (msg.isVideoCall()) "video" else "voice")
  }
}

fun EMessage.trackCallEventAsync(eventName: String, block: (MutableMap<String, Any>.() -> Unit)? = null) {
  // A new scope is created for each call and the job runs under NonCancellable. The caller returns
  // at once and does not wait for the report.
  CoroutineScope(Dispatchers.IO).launch(NonCancellable) {
    reportCallEvent(this@trackCallEventAsync, eventName, block)
  }
}

/** The event of a call as Java and the call screen name it (block: the event's extra fields). */
@JvmName("trackCallEvent")
fun trackCallEventAsync(msg: EMessage, eventName: String, block: ((MutableMap<String, Any>) -> Unit)?) =
  msg.trackCallEventAsync(eventName) { block?.invoke(this) }

/**
 * Exposed to Java as logCall$default and forwards msg, eventName and block to trackCallEvent, so
 * the event gets the same fields.
 */
@JvmName("logCall\$default")
fun logCallDefault(msg: EMessage, eventName: String, block: ((MutableMap<String, Any>) -> Unit)?, mask: Int) =
  trackCallEventAsync(msg, eventName, block)
