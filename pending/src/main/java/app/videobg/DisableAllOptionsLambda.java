package app.videobg;

import c0.a.a.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DisableAllOptionsLambda extends Lambda<Unit> implements Function1<e_2, Unit> {
    public static final DisableAllOptionsLambda INSTANCE = new DisableAllOptionsLambda();

    @Override
    public Unit invoke(e_2 $receiver) {
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // Every flag is passed as false. This differs from EnableOptionLambda only in the second
        // flag.
        e_2.a($receiver, false, false, false, false, false, false, false, 125);
        return Unit.INSTANCE;
    }

    public DisableAllOptionsLambda() {
        super(1);
    }
}
