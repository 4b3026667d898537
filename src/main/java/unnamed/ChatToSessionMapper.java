/*
 * Maps a Session.Chat2 to whatever ChatUtilsKt.dumpChat2 returns. The two shared instances behave
 * the same.
 */
package unnamed;

import app.message.util.ChatUtilsKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pb.Session;

public final class ChatToSessionMapper extends Lambda<Object> implements Function1<Session.Chat2, Object> {
    public static final ChatToSessionMapper INSTANCE_ZERO = new ChatToSessionMapper(0);
    public static final ChatToSessionMapper INSTANCE_ONE = new ChatToSessionMapper(1);
    public final int id;

    public ChatToSessionMapper(int id) {
        super(1);
        this.id = id;
    }

    @Override
    public final Object invoke(Session.Chat2 chat) {
        // Both ids take one path. A null chat fails the expression check before dumpChat2 is
        // reached, and any other id ends in throw null.
        switch (this.id) {
            case 0:
            case 1:
                Intrinsics.checkNotNullExpressionValue(chat, "it");
                return ChatUtilsKt.dumpChat2(chat);
            default:
                throw null;
        }
    }
}
