/*
 * Function singleton that turns an EMessage into whatever ChatUtilsKt.dumpMessage returns for it,
 * throwing on a null message before the call.
 */
package app.chat.message2;

import app.message.util.ChatUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.domain.entity.EMessage;

public final class MessageKeySelector extends Lambda implements Function1 {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final MessageKeySelector instance = new MessageKeySelector();

    @Override
    public Object invoke(Object p1) {
        EMessage it = (EMessage) p1;
        Intrinsics.checkNotNullParameter(it, "it");
        return ChatUtilsKt.dumpMessage(it);
    }

    public MessageKeySelector() {
        super(1);
    }
}
