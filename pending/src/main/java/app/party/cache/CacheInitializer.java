package app.party.cache;

import h0.t.d.l;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheInitializer extends l implements h0.t.c.a {
    public static final CacheInitializer INSTANCE = new CacheInitializer();

    public CacheInitializer() {
        super(0);
    }

    @Override
    public Object b() {
        // Supplies the empty outer map for PartyMessageCache on first use.
        return new ConcurrentHashMap<>();
    }
}
