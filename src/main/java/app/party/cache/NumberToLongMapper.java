/*
 * A one-argument function that turns any Number into a boxed long.
 * PartyMessageStorage.writeMessageIds uses it as the key function when merging stored message id
 * lists.
 */
package app.party.cache;

import kotlin.jvm.internal.Lambda;

public final class NumberToLongMapper extends Lambda implements kotlin.jvm.functions.Function1 {
    public static final NumberToLongMapper INSTANCE = new NumberToLongMapper();

    public NumberToLongMapper() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return Long.valueOf(((Number) obj).longValue());
    }
}
