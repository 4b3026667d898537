/*
 * Static holder for the current NavigationHost, a shared fragment callback and a map cache.
 * getInstance returns instance, or throws UninitializedPropertyAccessException when instance was
 * never assigned. cache is a Lazy whose factory, CacheFactory, produces an empty LinkedHashMap.
 */
package app.navigation;

import app.message.util.ChatUtilsKt;
import androidx.fragment.app.Fragment;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class RouterHolder {
    public static final RouterHolder INSTANCE = null;
    public static final Lazy cache;
    public static NavigationHost instance;
    public static Function3<? super Route<?>, ? super Fragment, Object, Unit> fragmentCallback;

    public static final NavigationHost getInstance() {
        NavigationHost result = instance;
        if (result == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }

        return result;
    }

    static {
        cache = ChatUtilsKt.lazyValue(CacheFactory.INSTANCE);
    }
}
