/*
 * Outgoing message send states with fixed codes: INIT 0, SENDING 1, FAILED 2, FINISHED 3; the
 * companion holds no state.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 消息发送状态：INIT(0), SENDING(1), FAILED(2), FINISHED(3) */
public enum SendStatus {
    INIT(0),
    SENDING(1),
    FAILED(2),
    FINISHED(3);

    public final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion companion = new Companion(null);

    SendStatus(int code) {
        this.code = code;
    }
}
