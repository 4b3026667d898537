/*
 * A one-argument builder lambda that fills a map with a message id plus its chat id and target
 * user id.
 */
package app.chat.session;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class MessageTargetArgs extends Lambda implements Function1 {

    public final long msgId;

    public final long chatId;

    public final long targetUid;

    @Override
    public Object invoke(Object invoke) {
        Map receiver = (Map) invoke;
        // The three longs are autoboxed, and each put replaces an earlier value under that key.
        // msgId 5, chatId 42 and targetUid 7 give msg_id=5, chat_id=42 and target_uid=7.
        receiver.put("msg_id", msgId);
        receiver.put("chat_id", chatId);
        receiver.put("target_uid", targetUid);
        return Unit.INSTANCE;
    }

    public MessageTargetArgs(long msgId, long chatId, long targetUid) {
        super(1);
        this.msgId = msgId;
        this.chatId = chatId;
        this.targetUid = targetUid;
    }

}
