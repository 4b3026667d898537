package app.chat.session4;

import app.chat.message2.MessageModelBuilder;
import pub.fury.im.domain.entity.EMessage;

/**
 * No-argument action that passes the page context and this message to onMessageAction. Nothing
 * happens when the callback is null.
 */
public final class MessageAction3 extends h0.t.d.l implements h0.t.c.a {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object b() {
        MessageModelBuilder builder = page;
        h0.t.c.p callback = builder.onMessageAction;
        if (callback != null) {
            h0.m result = (h0.m) callback.y(builder.getContext(), message);
        }
        return h0.m.a;
    }

    public MessageAction3(boolean flag, ChatMessageController chatMessageController, EMessage msg) {
        super(0);
        page = chatMessageController;
        message = msg;
    }
}
