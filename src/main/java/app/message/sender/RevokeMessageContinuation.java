/*
 * Holds the suspended state of ChatUtilsKt.revokeMessage. result receives the value the call
 * resumes with, label records the step reached, and request1 keeps a value needed after resuming.
 * invokeSuspend re-enters revokeMessage with this object as its continuation.
 */
package app.message.sender;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "MessageSender.kt",
   l = {313, 314, 315},
   m = "revokeMessage",
   c = "pub.fury.im.vm.MessageSenderKt"
)
public final class RevokeMessageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object request1;

   public RevokeMessageContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      return ChatUtilsKt.revokeMessage(null, this);
   }
}
