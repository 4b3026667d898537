package app.chat.session4;

/**
 * Always yields the same fixed layout id, so one shared instance is enough.
 */
public final class LayoutIdProvider extends h0.t.d.l implements h0.t.c.a {
    public static final LayoutIdProvider INSTANCE = new LayoutIdProvider();

    public LayoutIdProvider() {
        super(0);
    }

    @Override
    public Object b() {
        return Integer.valueOf(2131362642);
    }
}
