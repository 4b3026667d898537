package app.chat.session4;

import java.util.Map;

import pub.fury.im.domain.entity.EChat;

/**
 * Writes the chat user's nickname and the pin flag into the map. Existing values under "nickname"
 * and "top" are replaced.
 */
public final class ChatPrefsMapper extends h0.t.d.l implements h0.t.c.l {
    public final EChat $chat;
    public final boolean $top;

    public ChatPrefsMapper(EChat eChat, boolean z2) {
        super(1);
        this.$chat = eChat;
        this.$top = z2;
    }

    @Override
    public Object i(Object obj) {
        Map map = (Map) obj;
        h0.t.d.k.e(map, "$receiver");
        map.put("nickname", this.$chat.getUser().nickname);
        map.put("top", Boolean.valueOf(this.$top));
        return h0.m.a;
    }
}
