package app.home;

import app.gallery.ToolbarFragment;

/**
 * Stateless factory held as a single INSTANCE.
 */
public final class CreatePayloadLambda extends h0.t.d.l implements h0.t.c.l {
    public static final CreatePayloadLambda INSTANCE;
    public CreatePayloadLambda() {
        super(1);
    }

    static {
        CreatePayloadLambda instance = new CreatePayloadLambda();
        INSTANCE = instance;
    }

    @Override
    public final Object i(Object object) {
        // The string receiver is only null-checked. Each call returns a new ToolbarFragment.
        h0.t.d.k.e((String)object, "$receiver");
        return new ToolbarFragment();
    }
}
