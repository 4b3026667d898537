package app.chat.session3;

import app.api.ViewIds;

/**
 * Returns the same constant resource id on every call. It is a stateless shared instance.
 */
public final class DefaultResIdSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  /**
   * One instance is enough, because invoke() reads no state.
   */
  public static final DefaultResIdSupplier instance = new DefaultResIdSupplier();

  public DefaultResIdSupplier() {
    super(0);
  }

  @Override
  public Object invoke() {
    return Integer.valueOf(ViewIds.messageContainer);
  }
}
