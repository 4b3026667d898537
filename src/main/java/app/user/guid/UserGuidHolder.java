package app.user.guid;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;

import kotlin.Lazy;

public final class UserGuidHolder {
    public static final UserGuidHolder INSTANCE = null;
    /**
     * 获取引导信息
     */
    public static final Lazy guidLazy = ChatUtilsKt.lazyValue(GuidCacheKeyProvider.INSTANCE);

    /** Forgets the guide info kept for the signed-out user. */
    public static void clear() {
        ((com.tencent.mmkv.MMKV) guidLazy.getValue()).clearAll();
    }

}
