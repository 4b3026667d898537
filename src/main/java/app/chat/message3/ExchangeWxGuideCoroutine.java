/*
 * Suspend lambda whose body passes its resume value to ChatUtilsKt.throwOnFailure, then calls
 * ChatUtilsKt.showTip with "DEPRECATED" and true. It completes with Unit without suspending.
 * invoke builds a fresh instance through create with the given continuation and runs that
 * instance's body; the first argument is ignored.
 */
package app.chat.message3;

import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.garrerix.android.features.session.msg.ChatMsgListPage$onExchangeWxGuidReqClick$1", f = "ChatMsgListPage.kt", l = {}, m = "invokeSuspend")
public final class ExchangeWxGuideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public ExchangeWxGuideCoroutine(Continuation continuation) {
        super(2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        return (Continuation) new ExchangeWxGuideCoroutine(continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Each call creates a new instance, so the body of any one instance runs at most once.
        return ((ExchangeWxGuideCoroutine) (Continuation) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        ChatUtilsKt.showTip("DEPRECATED", true);
        return Unit.INSTANCE;
    }
}
