package app.chat.session4;

import app.call.billing.CallManager;

import app.message.sender.CallCheckContext;

/**
 * Reference to CallManager.checkCall, bound to the manager given to the constructor.
 */
public final class CheckCallReference extends h0.t.d.j implements h0.t.c.p {
    public CheckCallReference(CallManager callManager) {
        super(2, callManager, CallManager.class, "checkCall", "checkCall(Lpub/fury/im/vm/CallCheckContext;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
    }

    @Override
    public Object y(Object obj, Object obj2) {
        CallCheckContext callCheckContext = (CallCheckContext) obj;
        h0.q.d_2 continuation = (h0.q.d_2) obj2;
        // Both arguments go to checkCall unchanged, so its suspension is returned to the caller.
        return ((CallManager) this.b_3).checkCall(callCheckContext, continuation);
    }
}
