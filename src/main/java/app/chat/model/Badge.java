/*
 * Four badge kinds, each holding a fixed int code equal to its declaration order, 0 to 3; the
 * companion holds no state.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 徽章枚举：Unknown(0), Gift(1), VIP(2), HIBack(3) */
public enum Badge {
    Unknown(0),
    Gift(1),
    VIP(2),
    HIBack(3);

    public final int code;

    public static final class Companion2 {
        public Companion2(DefaultConstructorMarker marker) {}
    }

    public static final Companion2 companion = new Companion2(null);

    Badge(int code) {
        this.code = code;
    }
}
