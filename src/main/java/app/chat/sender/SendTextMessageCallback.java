/*
 * Success step for sending a text: it runs the caller's optional one-argument callback with null.
 * invoke does this when called directly with a completion, and invokeSuspend does it when run as a
 * coroutine.
 */
package app.chat.sender;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


@DebugMetadata(c = "pub.fury.im.features.conversation.session.panel.ChatMessageSender$sendTextMessage$2", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendTextMessageCallback extends SuspendLambda implements Function1<Object, Object> {
    public final Function1 callback;

    @Override
    public final Object invokeSuspend(Object result) {
       ChatUtilsKt.throwOnFailure(result);
      Function1 callback = this.callback;
      if (callback != null) {
        // null is the only argument. SendTextMessageJob passes a Failure to a Function1 callback
        // on its error path, so one function given to both would get null here and a Failure
        // there.
        Unit unit = (Unit) callback.invoke(null);
      }
      return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object value) {
      Continuation completion = (Continuation) value;
      Intrinsics.checkNotNullParameter(completion, "completion");
      Function1 callback = this.callback;
      completion.getContext();
      ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
      if (callback != null) {
        Unit unit = (Unit) callback.invoke(null);
      }

      return Unit.INSTANCE;
    }

    public SendTextMessageCallback(Function1 callback, Continuation completion) {
      super(1, completion);
      this.callback = callback;
    }
  }
