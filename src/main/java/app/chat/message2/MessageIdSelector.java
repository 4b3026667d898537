/*
 * Function singleton that maps an EMessage to the id of the user returned by
 * ChatUtilsKt.getMessageSendUser, rejecting a null message before the lookup.
 */
package app.chat.message2;

import app.message.util.ChatUtilsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.domain.entity.EMessage;

public final class MessageIdSelector extends Lambda implements Function1 {
    /**
     * Holds no state, so this one shared instance serves every caller.
     */
    public static final MessageIdSelector instance = new MessageIdSelector();

    @Override
    public Object invoke(Object o) {
        EMessage message = (EMessage) o;
        Intrinsics.checkNotNullParameter(message, "$receiver");
        return ChatUtilsKt.getMessageSendUser(message).id;
    }

    public MessageIdSelector() {
        super(1);
    }
}
