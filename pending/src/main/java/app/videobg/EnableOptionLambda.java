package app.videobg;

import c0.a.a.e_2;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

public final class EnableOptionLambda extends Lambda implements Function1<e_2, Unit> {
    public static final EnableOptionLambda INSTANCE = new EnableOptionLambda();

    @Override
    public Unit invoke(e_2 $receiver) {
        Intrinsics.e($receiver, "$receiver");
        // This is the same call as DisableAllOptionsLambda except that the second flag is true, so
        // keep the two in step.
        e_2.a($receiver, false, true, false, false, false, false, false, 125);
        return Unit.INSTANCE;
    }

    public EnableOptionLambda() {
        super(1);
    }
}
