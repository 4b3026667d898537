package app.chat.session3;

/**
 * Supplies the same constant resource id on every call.
 */
public final class ResIdSupplier extends h0.t.d.l implements h0.t.c.a {
  /**
   * Shared instance, because the supplier keeps no state.
   */
  public static final ResIdSupplier instance = new ResIdSupplier();

  public ResIdSupplier() {
    super(0);
  }

  @Override
  public Object b() {
    return Integer.valueOf(2131362642);
  }
}
