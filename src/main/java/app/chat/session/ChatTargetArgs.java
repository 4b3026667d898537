/*
 * A one-argument builder lambda that puts the chat id and target user id into the map it receives.
 */
package app.chat.session;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatTargetArgs extends Lambda implements Function1 {

    public final long chatId;

    public final long targetUid;

    @Override
    public Object invoke(Object invoke) {
        Map receiver = (Map) invoke;
        // Values are autoboxed Longs and replace earlier entries with the same key. With chatId 42
        // and targetUid 7 the map holds chat_id=42 and target_uid=7.
        receiver.put("chat_id", chatId);
        receiver.put("target_uid", targetUid);
        return Unit.INSTANCE;
    }

    public ChatTargetArgs(long chatId, long targetUid) {
        super(1);
        this.chatId = chatId;
        this.targetUid = targetUid;
    }
}
