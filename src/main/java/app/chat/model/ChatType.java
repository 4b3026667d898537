/*
 * Conversation kinds, each with a fixed int code: Unknown 0, one-to-one with a user 1, group 2;
 * the companion holds no state.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 会话类型：Unknown(0), WithUser(1), Group(2) */
public enum ChatType {
    Unknown(0),
    WithUser(1),
    Group(2);

    public final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion companion = new Companion(null);

    ChatType(int code) {
        this.code = code;
    }
}
