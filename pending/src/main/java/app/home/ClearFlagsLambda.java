/*
 * Stateless one-argument function that applies a fixed update to a FlagConfig receiver and returns
 * Unit; one shared INSTANCE serves every caller.
 */
package app.home;

import app.config.FlagConfig;

public final class ClearFlagsLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public static final ClearFlagsLambda INSTANCE;
    public ClearFlagsLambda() {
        super(1);
    }

    static {
        ClearFlagsLambda clearFlagsLambda = new ClearFlagsLambda();
        INSTANCE = clearFlagsLambda;
    }

    @Override
    public final Object invoke(Object object) {
        FlagConfig flagConfig = (FlagConfig)object;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(flagConfig, "$receiver");
        // Seven false values with mask 125; a null receiver fails the check above first.
        FlagConfig.update$default(flagConfig, false, false, false, false, false, false, false, 125);
        return kotlin.Unit.INSTANCE;
    }
}
