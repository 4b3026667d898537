/*
 * A function reference that binds CallManager.checkCall to a given manager. A caller holding a
 * two-argument function can pass a call check context and a continuation and receive checkCall's
 * result, which for this suspend function may be the suspension marker.
 */
package app.chat.session4;

import app.call.billing.CallManager;

import app.message.sender.CallCheckContext;

public final class CheckCallReference extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public CheckCallReference(CallManager callManager) {
        super(2, callManager, CallManager.class, "checkCall", "checkCall(Lpub/fury/im/vm/CallCheckContext;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        CallCheckContext callCheckContext = (CallCheckContext) obj;
        kotlin.coroutines.Continuation continuation = (kotlin.coroutines.Continuation) obj2;
        return ((CallManager) this.receiver).checkCall(callCheckContext, continuation);
    }
}
