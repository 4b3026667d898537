/*
 * Callback run after a message recall. It only writes a debug log that names the message id, then
 * returns Unit.
 */
package app.chat.message;

import android.util.Log;

import app.debug.DebugFlags;
import chat.util.ops.MessageUtils;
import pb.Conversation;

public final class RecallMessageAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Conversation.ChatMessage message;

    public RecallMessageAction(Conversation.ChatMessage chatMessage) {
        super(0);
        this.message = chatMessage;
    }

    @Override
    public Object invoke() {
        if (DebugFlags.enabled) {
            // The message id is read only while the debug flag is on; with the flag off, the
            // method does nothing but return Unit.
            String sb = MessageUtils.newBuilderFromString("recall message [").append(this.message.getMessageId()).append("] done").toString();
            if (sb != null) {
                Log.d("MESSAGE/C", sb.toString());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
