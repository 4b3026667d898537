/*
 * A supplier that returns HomeCache.items, reading the static field at each call, so callers see
 * its current value.
 */
package app.chat.session4;

import app.home.HomeCache;

public final class ConstantProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ConstantProvider INSTANCE = new ConstantProvider();

    public ConstantProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        HomeCache instance = HomeCache.INSTANCE;
        return HomeCache.items;
    }
}
