/*
 * Error step for a location send: it reports the Failure it is given through
 * ChatUtilsKt.reportFailure, with false as the second argument. create stores the incoming value
 * in failure for invokeSuspend to read later, while invoke reports its value argument directly
 * without storing it.
 */
package app.chat.sender;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import app.message.util.ChatUtilsKt;

import pub.fury.lib.meta.Failure;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.panel.ChatMessageSender$sendLocationMessage$1$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendLocationFailureHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create, so it stays null on an instance made by the constructor alone, such as
    // the one SendLocationMessageJob passes to sendRequest.
    public Object failure;

    @Override
    public final Object invokeSuspend(Object result) {
      ChatUtilsKt.throwOnFailure(result);
      Object failure = this.failure;
      // The cast throws ClassCastException unless the stored value is a Failure or null.
      ChatUtilsKt.reportFailure((Failure) failure, false);
      return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      SendLocationFailureHandler handler = new SendLocationFailureHandler(completion);
      handler.failure = value;
      return (Continuation<Unit>) (Continuation) handler;
    }

    @Override
    public final Object invoke(Object value, Object completion) {
      Continuation continuation = (Continuation) completion;
      Intrinsics.checkNotNullParameter(continuation, "completion");
      continuation.getContext();
      ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
      ChatUtilsKt.reportFailure((Failure) value, false);
      return Unit.INSTANCE;
    }

    public SendLocationFailureHandler(Continuation completion) {
      super(2, completion);
    }
  }
