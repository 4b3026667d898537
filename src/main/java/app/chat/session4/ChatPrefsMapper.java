/*
 * Fills a map receiver with two entries from captured values: the chat user's nickname under
 * nickname and the captured boolean under top. Any earlier values for those keys are replaced.
 */
package app.chat.session4;

import java.util.Map;

import pub.fury.im.domain.entity.EChat;

public final class ChatPrefsMapper extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final EChat $chat;
    public final boolean $top;

    public ChatPrefsMapper(EChat eChat, boolean z2) {
        super(1);
        this.$chat = eChat;
        this.$top = z2;
    }

    @Override
    public Object invoke(Object obj) {
        Map map = (Map) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(map, "$receiver");
        // getUser must return non-null, or this line throws before either entry is written.
        map.put("nickname", this.$chat.getUser().nickname);
        map.put("top", Boolean.valueOf(this.$top));
        return kotlin.Unit.INSTANCE;
    }
}
