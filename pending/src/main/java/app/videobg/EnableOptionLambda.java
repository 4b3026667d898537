package app.videobg;

import c0.a.a.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableOptionLambda extends Lambda<Unit> implements Function1<e_2, Unit> {
    public static final EnableOptionLambda INSTANCE = new EnableOptionLambda();

    @Override
    public Unit invoke(e_2 $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // This is the same call as DisableAllOptionsLambda except that the second flag is true, so
        // keep the two in step.
        e_2.a($receiver, false, true, false, false, false, false, false, 125);
        return Unit.INSTANCE;
    }

    public EnableOptionLambda() {
        super(1);
    }
}
