/*
 * Turns a chat message into text: a newline, then whatever the message's appendMessageInfo writes.
 * The shared instance serves as a one-argument Kotlin function.
 */
package app.chat;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.domain.entity.EMessage;

public final class MessageToText extends Lambda<String> implements Function1<EMessage, String> {
    public static final MessageToText instance = new MessageToText();

    public MessageToText() {
        super(1);
    }

    @Override
    public String invoke(EMessage eMessage) {
        Intrinsics.checkNotNullParameter(eMessage, "it");
        return eMessage.appendMessageInfo(new StringBuilder().append("\n")).toString();
    }
}
