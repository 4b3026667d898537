/*
 * A no-argument lambda that returns the boxed messageContainer view id; callers share the single
 * instance field.
 */
package app.chat.session3;

import app.api.ViewIds;

public final class ResIdSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public static final ResIdSupplier instance = new ResIdSupplier();

  public ResIdSupplier() {
    super(0);
  }

  @Override
  public Object invoke() {
    return Integer.valueOf(ViewIds.messageContainer);
  }
}
