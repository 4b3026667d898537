/*
 * Error step for sending a text: the Failure passed in goes to the caller's optional callback.
 * create keeps the value in failure for invokeSuspend to read, while invoke forwards its value
 * argument at once without storing it.
 */
package app.chat.sender;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;


import pub.fury.lib.meta.Failure;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.panel.ChatMessageSender$sendTextMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendTextMessageJob extends SuspendLambda implements Function2<Object, Object, Object> {
    // Written only by create, so it is null on an instance made by the constructor alone.
    public Object failure;
    public final Function1 callback;

    @Override
    public final Object invokeSuspend(Object result) {
      ChatUtilsKt.throwOnFailure(result);
      // The cast throws unless create was given a Failure or null.
      Failure it = (Failure) this.failure;
      Function1 callback = this.callback;
      if (callback != null) {
        Unit unit = (Unit) callback.invoke(it);
      }

      return Unit.INSTANCE;
    }


    @Override
    public final Object invoke(Object value, Object completion) {
      Continuation continuation = (Continuation) completion;
      Intrinsics.checkNotNullParameter(continuation, "completion");
      Function1 callback = this.callback;
      continuation.getContext();
      ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
      Failure failure = (Failure) value;
      if (callback != null) {
        Unit unit = (Unit) callback.invoke(failure);
      }
      return Unit.INSTANCE;
    }

    // Arity 2: the failure value plus the completion.
    public SendTextMessageJob(Function1 callback, Continuation completion) {
      super(2, completion);
      this.callback = callback;

    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      // The new instance shares the callback, and the value is kept for invokeSuspend.
      SendTextMessageJob job = new SendTextMessageJob(this.callback, completion);
      job.failure = value;
      return (Continuation<Unit>) (Continuation) job;
    }
  }
