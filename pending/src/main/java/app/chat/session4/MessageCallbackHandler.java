package app.chat.session4;

import app.message.util.ChatUtilsKt;
import android.view.View;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

/**
 * Passes the holder context and the message's sender info to onUserClick. The clicked view is not
 * used.
 */
public final class MessageCallbackHandler extends h0.t.d.l implements h0.t.c.l {
    public final ChatMessageController holder;
    public final EMessage message;

    @Override
    public Object i(Object o) {
        View view = (View) o;
        ChatMessageController builder = holder;
        h0.t.c.p onUserClick = builder.onUserClick;
        // With no handler set, the click does nothing and no sender info is looked up.
        if (onUserClick != null) {
            h0.m unit = (h0.m) onUserClick.y(builder.getContext(), app.message.util.ChatUtilsKt.getSenderInfo(message));
        }
        return h0.m.a;
    }

    public MessageCallbackHandler(Session.Chat2CT_RedPacket packet, boolean flag, ChatMessageController holder, EMessage message) {
        super(1);
        this.holder = holder;
        this.message = message;
    }
}
