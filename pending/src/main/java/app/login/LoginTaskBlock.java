package app.login;

import app.message.util.ChatUtilsKt;

import d.a.d.a.Result;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Block run with a Result as its receiver. It starts a task on the register page that runs a
 * WxLoginContinuation holding this Result.
 */
public final class LoginTaskBlock extends Lambda implements Function1 {

    public final RegisterPage host;

    @Override
    public Object invoke(Object value) {
        Result receiver = (Result) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        ChatUtilsKt.launchTask(this.host, null, null, 0L,
                new WxLoginContinuation(this, receiver, null), 7, null);
        return Unit.INSTANCE;

    }

    public LoginTaskBlock(RegisterPage host) {
        super(1);
        this.host = host;
    }
}
