package app.chat.session4;

import android.view.View;

import app.chat.message2.MessageModelBuilder;
import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;

/**
 * Sender click action. It resolves the sender from the message and passes it, with the page
 * context, to onSenderClick if that is set.
 */
public final class MessageAction4 extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        MessageModelBuilder builder = page;
        h0.t.c.p callback = builder.onSenderClick;
        if (callback != null) {
            h0.m result = (h0.m) callback.y(builder.getContext(), ChatUtilsKt.getMessageSendUser(message));
        }
        return h0.m.a;
    }

    public MessageAction4(boolean flag, ChatMessageController chatMessageController, EMessage msg) {
        super(1);
        page = chatMessageController;
        message = msg;
    }
}
