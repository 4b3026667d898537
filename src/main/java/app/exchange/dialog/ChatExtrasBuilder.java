/*
 * Kotlin one-argument lambda that fills the Map passed to it with "isConfirm" set to FALSE and
 * "chat" set to the chat given at construction, replacing any earlier values under those keys. An
 * argument that is not a Map throws ClassCastException.
 */
package app.exchange.dialog;

import java.util.Map;

import kotlin.Unit;

import pub.fury.im.domain.entity.EChat;

public final class ChatExtrasBuilder extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EChat chat;

    @Override
    public Object invoke(Object receiver) {
        Map map = (Map) receiver;
        map.put("isConfirm", Boolean.FALSE);
        map.put("chat", chat);
        return Unit.INSTANCE;
    }

    public ChatExtrasBuilder(EChat chat) {
        super(1);
        this.chat = chat;
    }
}
