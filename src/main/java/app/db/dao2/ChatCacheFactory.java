/*
 * A no-argument function object that builds a fresh LruCache with ChatUtilsKt's default timeout on
 * each invoke, so two calls give two separate caches.
 */
package app.db.dao2;

import app.db.coroutine.LruCache;
import app.message.util.ChatUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatCacheFactory extends Lambda implements Function0 {
    public static final ChatCacheFactory INSTANCE = new ChatCacheFactory();

    public ChatCacheFactory() {
        super(0);
    }

    public Object invoke() {
        return new LruCache<>(ChatUtilsKt.getDefaultTimeout(), false, 0, 6);
    }
}
