/*
 * Kotlin no-argument function object that returns a new, empty LinkedHashMap on each invoke call;
 * its single shared instance is created once in the static initializer.
 */
package app.navigation;

import java.util.LinkedHashMap;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CacheFactory extends Lambda implements Function0 {
    public static final CacheFactory INSTANCE;

    @Override
    public Object invoke() {
        return (Object)(new LinkedHashMap());
    }

    public CacheFactory() {
        super(0);
    }

    static {
        CacheFactory factory = new CacheFactory();
        INSTANCE = factory;
    }
}
