package app.videobg;

import c0.a.a.e_2;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

public final class DisableAllOptionsLambda extends Lambda implements Function1<e_2, Unit> {
    public static final DisableAllOptionsLambda INSTANCE = new DisableAllOptionsLambda();

    @Override
    public Unit invoke(e_2 $receiver) {
        Intrinsics.e($receiver, "$receiver");
        // Every flag is passed as false. This differs from EnableOptionLambda only in the second
        // flag.
        e_2.a($receiver, false, false, false, false, false, false, false, 125);
        return Unit.INSTANCE;
    }

    public DisableAllOptionsLambda() {
        super(1);
    }
}
