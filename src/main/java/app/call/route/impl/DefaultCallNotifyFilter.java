/*
 * Filters call messages by age and call status, shared through the stateless INSTANCE singleton. A
 * message passes only when it is more than 1200 seconds old and its status is normal or
 * CallManager allows billing to start. Every rejected message is logged when DebugFlags.notifyLog
 * is on.
 */
package app.call.route.impl;

import android.content.Context;
import android.util.Log;

import app.call.billing.CallManager;
import app.call.billing.CallNotifyFilter;
import app.debug.DebugFlags;
import app.message.util.ChatUtilsKt;

import chat.util.ops.MessageUtils;

import kotlin.jvm.internal.Intrinsics;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class DefaultCallNotifyFilter implements CallNotifyFilter {

    public static final DefaultCallNotifyFilter INSTANCE = new DefaultCallNotifyFilter();

    @Override
    public boolean accept(Context context, EMessage message) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        // Current time in whole seconds, so message.sendTime is compared in seconds.
        var datetime = System.currentTimeMillis() / 1000;
        var duration = datetime - message.sendTime;
        var status = ChatUtilsKt.getCallStatus(message);
        // Messages older than 1200 seconds
        if (duration > (long) 1200) {
            var normal = Session.Chat2CallStatus.Chat2CallStatus_Normal;
            // The second clause reduces to canStartBilling(), which runs only for a non-normal
            // status. Example: a message sent 1500 s ago with a non-normal status passes only if
            // canStartBilling() is true; one sent 600 s ago fails whatever its status.
            if (status == normal || status != normal && CallManager.instance.canStartBilling()) {
                return true;
            }
        }
        if (DebugFlags.notifyLog) {
            String log = MessageUtils.newBuilderFromString("on valid call message notify: chatId=").append(message.chatId)
                    .append(" messageId=").append(message.messageId).append(" pid:").append(message.id).toString();
            if (log != null) {
                Log.d("OKIM/CALL", log);
            }
        }
        return false;
    }

}
