package app.chat.session4;

import android.view.View;

import pub.fury.im.domain.entity.EMessage;

/**
 * Click action for one message. It passes the page context and this message to onMessageClick, and
 * does nothing when that callback is unset.
 */
public final class MessageAction1 extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object i(Object obj) {
        View view = (View) obj;
        h0.t.c.p callback = page.onMessageClick;
        if (callback != null) {
            h0.m result = (h0.m) callback.y(page.getContext(), message);
        }
        return h0.m.a;
    }

    public MessageAction1(boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        page = mediaMessageController;
        message = msg;
    }
}
