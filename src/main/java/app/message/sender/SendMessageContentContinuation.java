/*
 * Holds the suspended state of ChatUtilsKt.sendChatMessage. invokeSuspend stores the resumed value
 * in result and calls sendChatMessage again with this object as continuation, passing null for
 * both other arguments; label records the step reached.
 */
package app.message.sender;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "MessageSender.kt",
   l = {323, 325},
   m = "sendMessageContent",
   c = "pub.fury.im.vm.MessageSenderKt"
)
public final class SendMessageContentContinuation extends ContinuationImpl {
   public Object result;
   public int label;

   public SendMessageContentContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      return ChatUtilsKt.sendChatMessage(null, null, this);
   }
}
