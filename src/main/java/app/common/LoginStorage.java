/*
 * Gives static access to the MMKV store named "ml_login_info", which is opened on first use
 * through a lazy value built from LoginStorageInit. removeProperty deletes one key from that
 * store.
 */
package app.common;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import com.tencent.mmkv.MMKV;


import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class LoginStorage {

    public static final LoginStorage instance = null;
    public static final LoginStorage INSTANCE = instance;

    public static final Lazy lazyStore = ChatUtilsKt.lazyValue((Function0) LoginStorageInit.instance);

    public static final void removeProperty(String propertyName) {
        Intrinsics.checkNotNullParameter(propertyName, "propertyName");
        getStore().remove(propertyName);
    }

    public static final MMKV getStore() {
        // The first call runs LoginStorageInit; later calls get the value the lazy wrapper holds.
        return (MMKV) lazyStore.getValue();
    }
}
