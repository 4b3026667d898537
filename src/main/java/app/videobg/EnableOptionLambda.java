/*
 * Shared, stateless Insetter configuration block reused through INSTANCE, applying padding with
 * only the second flag true.
 */
package app.videobg;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableOptionLambda extends Lambda<Unit> implements Function1<InsetterApplyTypeDsl, Unit> {
    public static final EnableOptionLambda INSTANCE = new EnableOptionLambda();

    @Override
    public Unit invoke(InsetterApplyTypeDsl $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // This call differs from DisableAllOptionsLambda only in this second argument.
        $receiver.padding(false, true, false, false, false, false, false);
        return Unit.INSTANCE;
    }

    public EnableOptionLambda() {
        super(1);
    }
}
