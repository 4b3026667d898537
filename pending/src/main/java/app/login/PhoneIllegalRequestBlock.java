package app.login;


import app.result.Result;
import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

/**
 * Block run with a Result as its receiver. It launches a WxLoginCallback on the host page, holding
 * this Result.
 */
public final class PhoneIllegalRequestBlock extends Lambda implements Function1 {

    public final MobileLoginPage host;
    @Override
    public Object invoke(Object value) {
        Result receiver = (Result) value;
        Intrinsics.e(receiver, "$receiver");
        this.host.launch(new WxLoginCallback(this, receiver, null));
        return Unit.INSTANCE;

    }

    public PhoneIllegalRequestBlock(final MobileLoginPage host) {
        super(1);
        this.host = host;
    }

}
