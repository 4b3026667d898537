package app.db.constants;

import b0.s.c0.a;

public final class CommonConstants {
    public static final CommonConstants INSTANCE = new CommonConstants();
    public static final a DEFAULT_ENTRY = new a(1, 2) {
    };
    /**
     * ENTRIES holds exactly one element, the same instance as DEFAULT_ENTRY.
     */
    public static final a[] ENTRIES = {CommonConstants.DEFAULT_ENTRY};
}
