/*
 * Gender values, each tied to a fixed int code from 0 to 3 less one, UNKNOWN first; the companion
 * holds no state.
 */
package app.chat.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/** 性别：UNKNOWN(0), MALE(1), FEMALE(2) */
public enum Gender {
    UNKNOWN(0),
    MALE(1),
    FEMALE(2);

    public final int code;

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {}
    }

    public static final Companion companion = new Companion(null);

    Gender(int code) {
        this.code = code;
    }
}
