/*
 * Holds the suspended state of ChatUtilsKt.sendMessage. result takes the resumed value, label
 * records the step reached, and request1 keeps a value across the suspension. invokeSuspend
 * re-enters sendMessage with this object as continuation.
 */
package app.message.sender;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "MessageSender.kt",
   l = {329},
   m = "sendMessage",
   c = "pub.fury.im.vm.MessageSenderKt"
)
public final class SendMessageContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public Object request1;

   public SendMessageContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      return ChatUtilsKt.sendMessage(null, this);
   }
}
