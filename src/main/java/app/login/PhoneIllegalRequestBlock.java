/*
 * Receiver-style callback on a Result for MobileLoginPage. After rejecting a null receiver, it
 * launches WxLoginCallback on the host page, handing it this block and the Result, and returns
 * Unit.
 */
package app.login;


import app.result.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PhoneIllegalRequestBlock extends Lambda implements Function1 {

    public final MobileLoginPage host;
    @Override
    public Object invoke(Object value) {
        Result receiver = (Result) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        this.host.launch(new WxLoginCallback(this, receiver, null));
        return Unit.INSTANCE;

    }

    public PhoneIllegalRequestBlock(final MobileLoginPage host) {
        super(1);
        this.host = host;
    }

}
