/*
 * A shared no-argument callback that returns the HomeCache.items reference, read fresh at each
 * call rather than captured when the instance was built.
 */
package app.match;

import app.home.HomeCache;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyStateProvider extends Lambda implements Function0 {
    public static final EmptyStateProvider INSTANCE = new EmptyStateProvider();

    public EmptyStateProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        HomeCache homeCache = HomeCache.INSTANCE;
        return HomeCache.items;
    }
}
