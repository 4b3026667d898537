package app.login;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.result.Result;
import app.message.util.ChatUtilsKt;


import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

/**
 * Block run with a Result as its receiver. It starts a task on the register page that runs a
 * WxLoginContinuation holding this Result.
 */
public final class LoginTaskBlock extends Lambda implements Function1 {

    public final RegisterPage host;

    @Override
    public Object invoke(Object value) {
        Result receiver = (Result) value;
        Intrinsics.e(receiver, "$receiver");
        ChatUtilsKt.launchTask(this.host, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new WxLoginContinuation(this, receiver, null));
        return Unit.INSTANCE;

    }

    public LoginTaskBlock(RegisterPage host) {
        super(1);
        this.host = host;
    }
}
