package app.chat.session4;

import android.view.View;

import app.chat.message2.MessageModelBuilder;
import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;

/**
 * Click action that reports the message's sender, not the message itself, to onSenderClick with
 * the page context. A null callback means no action.
 */
public final class MessageAction2 extends h0.t.d.l implements h0.t.c.l {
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

    public MessageAction2(boolean flag, ChatMessageController chatMessageController, EMessage msg) {
        super(1);
        page = chatMessageController;
        message = msg;
    }
}
