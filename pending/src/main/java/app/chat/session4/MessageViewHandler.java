package app.chat.session4;

import android.view.View;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

/**
 * Forwards a content click, with the clicked view and the message, to the holder's onContentClick.
 */
public final class MessageViewHandler extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController holder;
    public final EMessage message;

    @Override
    public Object i(Object o) {
        View view = (View) o;
        h0.t.c.p onContentClick = holder.onContentClick;
        // With no handler set, the click is dropped. The callback's result is discarded.
        if (onContentClick != null) {
            h0.t.d.k.d(view, "it");
            h0.m unit = (h0.m) onContentClick.y(view, message);
        }
        return h0.m.a;
    }

    public MessageViewHandler(Session.Chat2CT_RedPacket packet, boolean flag, ChatMessageController holder, EMessage message) {
        super(1);
        this.holder = holder;
        this.message = message;
    }
}
