/*
 * Singleton no-argument function returning ChatStorage.get("ml_user_guid_info"). UserGuidHolder's
 * lazy value uses it and treats the result as an MMKV store.
 */
package app.user.guid;

import app.session.chat.ChatStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GuidCacheKeyProvider extends Lambda implements Function0 {

    public static final GuidCacheKeyProvider INSTANCE = new GuidCacheKeyProvider();

    @Override
    public Object invoke() {
        ChatStorage storage = ChatStorage.INSTANCE;
        return ChatStorage.get("ml_user_guid_info");
    }

    public GuidCacheKeyProvider() {
        super(0);
    }

}
