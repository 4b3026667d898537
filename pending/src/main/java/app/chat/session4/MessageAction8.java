/*
 * Zero-argument action that gives the page's context and the captured message to the
 * onMessageAction callback, if one is set.
 */
package app.chat.session4;

import app.chat.message2.MessageModelBuilder;
import pub.fury.im.domain.entity.EMessage;

public final class MessageAction8 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object invoke() {
        MessageModelBuilder builder = page;
        kotlin.jvm.functions.Function2 callback = builder.onMessageAction;
        if (callback != null) {
            kotlin.Unit result = (kotlin.Unit) callback.invoke(builder.getContext(), message);
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageAction8(boolean flag, ChatMessageController chatMessageController, EMessage msg) {
        // Arity 0 matches Function0, because no View is passed when this action runs.
        super(0);
        page = chatMessageController;
        message = msg;
    }
}
