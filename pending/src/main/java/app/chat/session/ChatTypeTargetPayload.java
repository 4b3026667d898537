/*
 * A one-argument builder lambda that writes the same three entries as ChatTypeTargetArgs into the
 * map it is given: type as the enum name, then chat_id and target_uid.
 */
package app.chat.session;

import app.call.CallEventType;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChatTypeTargetPayload extends Lambda implements Function1 {

    public final CallEventType type;
    public final long chatId;
    public final long targetUid;


    @Override
    public Object invoke(Object invoke) {
        // The argument is cast without a check, so the caller must pass a mutable Map.
        Map receiver = (Map) invoke;
        receiver.put("type", type.name());
        receiver.put("chat_id", chatId);
        // The values are boxed Longs, and any existing keys are overwritten.
        receiver.put("target_uid", targetUid);
        return Unit.INSTANCE;
    }

    public ChatTypeTargetPayload(CallEventType type, long chatId, long targetUid) {
        super(1);
        this.type = type;
        this.chatId = chatId;
        this.targetUid = targetUid;
    }
}
