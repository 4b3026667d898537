/*
 * Stateless no-argument supplier shared through INSTANCE; each call reads HomeCache.items at that
 * moment and does not cache it.
 */
package app.session.chat2;

import app.home.HomeCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ChatConfigProvider extends Lambda implements Function0 {
    public static final ChatConfigProvider INSTANCE = new ChatConfigProvider();

    public ChatConfigProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return HomeCache.items;
    }
}
