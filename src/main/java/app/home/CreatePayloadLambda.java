/*
 * Stateless function that ignores the String it receives, beyond rejecting null, and returns a new
 * ToolbarFragment on each call; one shared INSTANCE serves all callers.
 */
package app.home;

import app.gallery.ToolbarFragment;

public final class CreatePayloadLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final CreatePayloadLambda INSTANCE;
    public CreatePayloadLambda() {
        super(1);
    }

    static {
        CreatePayloadLambda instance = new CreatePayloadLambda();
        INSTANCE = instance;
    }

    @Override
    public final Object invoke(Object object) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((String)object, "$receiver");
        return new ToolbarFragment();
    }
}
