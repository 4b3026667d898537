/*
 * Supplies the MMKV store named phone_recharge_config as a zero-argument function;
 * RechargeCountdown hands INSTANCE to a lazy holder for its store.
 */
package app.recharge.block;

import app.session.chat.ChatStorage;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConfigStoreProvider extends Lambda implements Function0 {
  public static final ConfigStoreProvider INSTANCE =
      new ConfigStoreProvider();

  public ConfigStoreProvider() {
    super(0);
  }

  @Override
  public Object invoke() {
    ChatStorage storage = ChatStorage.INSTANCE;
    RechargeCountdown countdown = RechargeCountdown.INSTANCE;
    return ChatStorage.getMmkv("phone_recharge_config");
  }
}
