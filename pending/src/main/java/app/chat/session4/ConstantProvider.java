package app.chat.session4;

import app.home.HomeCache;

public final class ConstantProvider extends h0.t.d.l implements h0.t.c.a {
    public static final ConstantProvider INSTANCE = new ConstantProvider();

    public ConstantProvider() {
        super(0);
    }

    @Override
    public Object b() {
        HomeCache instance = HomeCache.INSTANCE;
        // The field is read on every call, so callers see the current HomeCache.items.
        return HomeCache.items;
    }
}
