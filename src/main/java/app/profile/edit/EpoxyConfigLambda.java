/*
 * Shared configuration function that receives an InsetterApplyTypeDsl, turns on a single padding
 * flag on it, and returns Unit.
 */
package app.profile.edit;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EpoxyConfigLambda extends Lambda implements Function1 {
    /**
     * One instance serves every caller, because the lambda captures no state.
     */
    public static final EpoxyConfigLambda INSTANCE = new EpoxyConfigLambda();

    public EpoxyConfigLambda() {
        super(1);
    }

    // Only the second flag is passed explicitly (true); mask 125 leaves the others at their defaults.
    @Override
    public Object invoke(Object obj) {
        InsetterApplyTypeDsl modelConfig = (InsetterApplyTypeDsl) obj;
        Intrinsics.checkNotNullParameter(modelConfig, "$receiver");
        modelConfig.padding(false, true, false, false, false, false, false);
        return Unit.INSTANCE;
    }
}
