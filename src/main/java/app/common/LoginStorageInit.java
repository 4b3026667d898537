/*
 * No-argument function that opens the "ml_login_info" MMKV store through ChatStorage. It is handed
 * to LoginStorage's lazy value, so it runs when that store is first needed.
 */
package app.common;

import app.session.chat.ChatStorage;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LoginStorageInit extends Lambda<MMKV> implements Function0<MMKV> {
    public static final LoginStorageInit instance = new LoginStorageInit();

    public LoginStorageInit() {
        super(0);
    }

    @Override
    public MMKV invoke() {
        ChatStorage chatStorage = ChatStorage.INSTANCE;
        return ChatStorage.getMmkv("ml_login_info");
    }
}
