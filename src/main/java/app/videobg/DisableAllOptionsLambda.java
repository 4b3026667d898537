/*
 * Shared, stateless Insetter configuration block that applies padding with every one of its seven
 * flags false. A single INSTANCE is reused because the block captures nothing.
 */
package app.videobg;

import dev.chrisbanes.insetter.InsetterApplyTypeDsl;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisableAllOptionsLambda extends Lambda<Unit> implements Function1<InsetterApplyTypeDsl, Unit> {
    public static final DisableAllOptionsLambda INSTANCE = new DisableAllOptionsLambda();

    @Override
    public Unit invoke(InsetterApplyTypeDsl $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        $receiver.padding(false, false, false, false, false, false, false);
        return Unit.INSTANCE;
    }

    public DisableAllOptionsLambda() {
        super(1);
    }
}
