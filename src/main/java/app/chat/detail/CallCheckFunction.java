/*
 * Wraps CallManager.checkCall as a two-argument function object that takes a CallCheckContext and
 * a Continuation, so the suspending check can be passed as a value. ChatViewModel builds one bound
 * to CallManager.instance and hands it to the call-message sender.
 */
package app.chat.detail;

import app.call.billing.CallManager;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.message.sender.CallCheckContext;

public final class CallCheckFunction extends FunctionReferenceImpl implements Function2 {
   @Override
   public Object invoke(Object checkContext, Object continuation) {
      CallCheckContext callCheckContext = (CallCheckContext)checkContext;
      Continuation callContinuation = (Continuation)continuation;
      return ((CallManager)this.receiver).checkCall(callCheckContext, callContinuation);
   }

   public CallCheckFunction(CallManager callManager) {
      super(2, callManager, CallManager.class, "checkCall",
            "checkCall(Lpub/fury/im/vm/CallCheckContext;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

}
