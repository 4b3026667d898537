/*
 * Call-notification filter that rejects every message: accept always returns false. When call
 * logging is on, it first writes a warning that gives the chat peer id, the messageId, the
 * message's id and its status name.
 */
package app.home;

import android.content.Context;
import android.util.Log;

import pub.fury.im.domain.entity.EMessage;

import app.call.billing.CallNotifyFilter;
import app.debug.DebugFlags;
import app.message.util.ChatUtilsKt;
import chat.util.ops.MessageUtils;

public final class UnhandledCallMessageHandler implements CallNotifyFilter {
    @Override
    public boolean accept(Context context, EMessage eMessage) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(eMessage, "message");
        if (DebugFlags.callLog) {
            String logString = MessageUtils.newBuilderFromString("unhandled call message from chat with ").append(ChatUtilsKt.getChatPeer(eMessage).id).append(" which mId=").append(eMessage.messageId).append(" pid:").append(eMessage.id).append(" status=").append(ChatUtilsKt.getStatusName(eMessage)).toString();
            if (logString != null) {
                Log.w("OKIM/CALL", logString.toString());
            }
        }
        // The result is false whether or not logging ran.
        return false;
    }
}
