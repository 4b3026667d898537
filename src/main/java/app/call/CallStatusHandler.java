/*
 * Decides whether an incoming call message is consumed by the call layer. While CallManager
 * reports that billing can start, a message in Normal or Received status starts a call through
 * CallManager2, and that result is returned. Otherwise the message is matched against
 * CallManager2.currentMessage. A match becomes the current message and, through the foreground
 * service, can only move the call status forward. True means the message was handled here, and
 * false means it was not consumed.
 */
package app.call;

import app.debug.DebugFlags;
import android.content.Context;
import android.util.Log;

import kotlin.jvm.internal.Intrinsics;
import pb.Session;

import app.call.billing.CallManager;
import app.call.billing.CallManager2;
import app.call.billing.CallNotifyFilter;
import app.call.billing.CallUtilsKt;
import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;
import pub.fury.im.features.conversation.session.call.service.RtcFGService;

public final class CallStatusHandler implements CallNotifyFilter {

    public static final CallStatusHandler instance = new CallStatusHandler();

    @Override
    public boolean accept(Context context, EMessage message) {

        Session.Chat2CallStatus callStatus = ChatUtilsKt.getCallStatus(message);
        // True when the remote user differs from the sending user; it only selects the isNotMe or
        // isMe label in the log below.
        boolean isSender = !Intrinsics.areEqual(ChatUtilsKt.getRemoteUser(message), ChatUtilsKt.getMessageSendUser(message));

        if (DebugFlags.logIncomingCall) {
            final boolean _isNotMe = isSender;
            Log.i("OKIM/CALL", "来电 mid:" + message.messageId + " pid:" + message.id + " " + ChatUtilsKt.getCallStatus(message) + " " +
                    (_isNotMe ? "isNotMe" : "isMe"));
        }

        if (CallManager.instance.canStartBilling()) {
            if (callStatus == Session.Chat2CallStatus.Chat2CallStatus_Normal || callStatus == Session.Chat2CallStatus.Chat2CallStatus_Received) {
                return kotlin.text.StringsKt.contains("vivo", "beauty", false)
                        ? CallManager2.instance.startCall(message, "ttCallUIFu")
                        : CallManager2.instance.startCall(message, "ttCall");
            }
        } else {
            // Same call: equal id, or same session with equal messageId or localId
            EMessage current = CallManager2.currentMessage;
            boolean sameCall;
            if (current == null || current.id != message.id) {
                sameCall = current != null && current.chatId == message.chatId
                        && (current.messageId == message.messageId || current.seq == message.seq);
            } else {
                sameCall = true;
            }
            // The current message is replaced on any match, even when the service is missing or
            // the update is then ignored.
            if (sameCall) {
                CallManager2.currentMessage = message;
                RtcFGService service = CallManager2.service;
                if (service != null) {
                    // A released service still consumes the message but receives no update.
                    if (service.isReleased()) {
                        return true;
                    }
                    // Only move the call status forward
                    if (ChatUtilsKt.getCallStatus(service.message).getNumber() >= ChatUtilsKt.getCallStatus(message).getNumber()) {
                        if (DebugFlags.warn) {
                            Log.w("OKIM/CALL", "ignore call status update:" + ChatUtilsKt.getCallStatus(message)
                                    + ", cause already in " + ChatUtilsKt.getCallStatus(service.message));
                        }
                        return true;
                    }
                    // Storing the message first makes the next comparison use this newer status.
                    service.message = message;
                    CallUtilsKt.logCall$default(message, "onMessageUpdate", null, 2);
                    service.onMessageUpdate(message);
                }
                return true;
            }
        }
        // Reached when billing could start but the status was neither Normal nor Received, or when
        // the message is not part of the current call.
        return false;
    }
}
