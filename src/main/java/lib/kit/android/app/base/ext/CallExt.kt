/*
 * Exposes the call-message helpers of app.message.util as same-named functions in this package.
 * Most of them forward to an aliased import, while getCallStatus and getMessageSendUser read
 * fields of the EMessage directly.
 */
package lib.kit.android.app.base.ext

import android.content.Context
import app.message.util.getCallInitiator as initiator
import app.message.util.isReverseCallEntity as reverse
import app.message.util.isVideoCall as video
import app.message.util.stopCallNotifications as stopNotifications
import pub.fury.im.domain.entity.EMessage

// The call-message helpers of app.message.util (CallMessages.kt) under the package the call service imports them from.

fun callPrice(message: EMessage): Int = app.message.util.callPrice(message)
fun getCallInitiator(message: EMessage) = initiator(message)
fun getCallStatus(message: EMessage) = message.content.call.status
fun getMessageSendUser(message: EMessage) = message.sender
fun getRemoteUser(message: EMessage) = app.message.util.remoteUser(message)
fun EMessage.isReverseCallEntity(): Boolean = reverse()
fun EMessage.isVideoCall(): Boolean = video()
fun Context.stopCallNotifications() = stopNotifications()
