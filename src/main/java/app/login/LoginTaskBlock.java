/*
 * Receiver-style callback on a Result. After rejecting a null receiver, it starts
 * WxLoginContinuation through ChatUtilsKt.launchTask on the host RegisterPage with an empty
 * context and default start. The continuation receives both this block and the Result.
 */
package app.login;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import app.result.Result;
import app.message.util.ChatUtilsKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoginTaskBlock extends Lambda implements Function1 {

    public final RegisterPage host;

    @Override
    public Object invoke(Object value) {
        Result receiver = (Result) value;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(receiver, "$receiver");
        ChatUtilsKt.launchTask(this.host, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new WxLoginContinuation(this, receiver, null));
        return Unit.INSTANCE;

    }

    public LoginTaskBlock(RegisterPage host) {
        super(1);
        this.host = host;
    }
}
