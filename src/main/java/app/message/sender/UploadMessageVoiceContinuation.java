/*
 * Holds the suspended state of ChatUtilsKt.uploadAndSendVoice. invokeSuspend stores the resumed
 * value in result and re-enters that function with this object as continuation, passing null for
 * the other arguments; label records the step reached.
 */
package app.message.sender;

import app.message.util.ChatUtilsKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   f = "MessageSender.kt",
   l = {293, 304},
   m = "uploadMessageVoice",
   c = "pub.fury.im.vm.MessageSenderKt"
)
public final class UploadMessageVoiceContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   // Together with message1, keeps a value across suspensions so it is still available after
   // resuming.
   public Object voicePath;
   public Object message1;

   public UploadMessageVoiceContinuation(Continuation $completion) {
      super($completion);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      this.result = $result;
      // marks the call as a resumption of this continuation
      this.label |= Integer.MIN_VALUE;
      return ChatUtilsKt.uploadAndSendVoice(null, null, null, this);
   }
}
