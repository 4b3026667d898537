package app.chat.session3;

/**
 * Returns the same constant resource id on every call. It is a stateless shared instance.
 */
public final class DefaultResIdSupplier extends h0.t.d.l implements h0.t.c.a {
  /**
   * One instance is enough, because b() reads no state.
   */
  public static final DefaultResIdSupplier instance = new DefaultResIdSupplier();

  public DefaultResIdSupplier() {
    super(0);
  }

  @Override
  public Object b() {
    return Integer.valueOf(2131362642);
  }
}
