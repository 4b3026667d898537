package app.chat.session4;

import android.view.View;

import pub.fury.im.domain.entity.EMessage;

public final class MessageAction5 extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        // Unlike the other message actions, this one passes the clicked view itself, not a
        // context, along with the message.
        h0.t.c.p callback = page.onMessageViewClick;
        if (callback != null) {
            h0.t.d.k.d(view, "it");
            h0.m result = (h0.m) callback.y(view, message);
        }
        return h0.m.a;
    }

    public MessageAction5(boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        page = mediaMessageController;
        message = msg;
    }
}
