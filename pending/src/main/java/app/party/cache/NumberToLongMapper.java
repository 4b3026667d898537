package app.party.cache;

import h0.t.d.l;

/**
 * Uniqueness key for stored ids: any Number compares by its long value.
 */
public final class NumberToLongMapper extends l implements h0.t.c.l {
    public static final NumberToLongMapper INSTANCE = new NumberToLongMapper();

    public NumberToLongMapper() {
        super(1);
    }

    @Override
    public Object i(Object obj) {
        return Long.valueOf(((Number) obj).longValue());
    }
}
