package app.home;

import app.config.FlagConfig;

/**
 * Shared stateless instance, applied as an extension on FlagConfig.
 */
public final class ClearFlagsLambda extends h0.t.d.l implements h0.t.c.l {
    public static final ClearFlagsLambda INSTANCE;
    public ClearFlagsLambda() {
        super(1);
    }

    static {
        ClearFlagsLambda clearFlagsLambda = new ClearFlagsLambda();
        INSTANCE = clearFlagsLambda;
    }

    @Override
    public final Object i(Object object) {
        FlagConfig flagConfig = (FlagConfig)object;
        h0.t.d.k.e(flagConfig, "$receiver");
        // In the Kotlin $default convention, mask 125 (binary 1111101) leaves only bit 1 clear.
        // Only the second argument, false, is applied and the other six keep their defaults.
        FlagConfig.update$default(flagConfig, false, false, false, false, false, false, false, 125);
        return h0.m.a;
    }
}
