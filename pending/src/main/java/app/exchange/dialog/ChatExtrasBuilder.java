package app.exchange.dialog;

import java.util.Map;

import h0.m;

import pub.fury.im.domain.entity.EChat;

/**
 * Fills an extras map: isConfirm is always false and chat is the given entity. Existing values
 * under these keys are replaced.
 */
public final class ChatExtrasBuilder extends h0.t.d.l implements h0.t.c.l {
    public final EChat chat;

    @Override
    public Object i(Object receiver) {
        Map map = (Map) receiver;
        map.put("isConfirm", Boolean.FALSE);
        map.put("chat", chat);
        return m.a;
    }

    public ChatExtrasBuilder(EChat chat) {
        super(1);
        this.chat = chat;
    }
}
