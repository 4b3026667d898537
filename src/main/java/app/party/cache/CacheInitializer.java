/*
 * A zero-argument function that returns a new empty ConcurrentHashMap on each call.
 * PartyMessageCache passes it to LazyKt.lazy to build its top-level map.
 */
package app.party.cache;

import kotlin.jvm.internal.Lambda;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheInitializer extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final CacheInitializer INSTANCE = new CacheInitializer();

    public CacheInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
