/*
 * Builds a new LruCache on every invoke with the same arguments as ChatCacheFactory, so message
 * and chat caches share one configuration but no entries.
 */
package app.db.dao2;

import app.db.coroutine.LruCache;
import app.message.util.ChatUtilsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageCacheFactory extends Lambda implements Function0 {
    public static final MessageCacheFactory INSTANCE = new MessageCacheFactory();

    public MessageCacheFactory() {
        super(0);
    }

    public Object invoke() {
        return new LruCache<>(ChatUtilsKt.getDefaultTimeout(), false, 0, 6);
    }
}
