/*
 * Marks a message as recalled in local state: the chat view model swaps the message with the given
 * id in that chat for the copy that markRevoked returns, and then the optional callback runs.
 * invoke does this for direct calls with a completion, and invokeSuspend does it when the lambda
 * is resumed as a coroutine.
 */
package app.chat.sender;

import kotlin.ResultKt;
import app.im.client.ImChatPresenter;

import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import pb.Conversation;

@DebugMetadata(c = "pub.fury.im.features.conversation.session.panel.ChatMessageSender$sendRecallMessage$1", f = "ChatMessageSender.kt", l = {}, m = "invokeSuspend")
public final class SendRecallMessageJob extends SuspendLambda implements Function1<Object, Object> {

  @Override
  public final Object invoke(Object value) {
    Continuation completion = (Continuation) value;
    Intrinsics.checkNotNullParameter(completion, "completion");
    ImChatPresenter sender = this.sender;
    Conversation.Chat chat = this.chat;
    long messageId = this.messageId;
    Conversation.ChatMessage message = this.message;
    Function0 callback = this.callback;
    completion.getContext();
    ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
    // The lookup uses the chat id plus messageId, so messageId must be the id the view model holds
    // for this message in that chat.
    sender.getChatViewModel().replaceMessage(chat.getChatId(), messageId, ChatUtilsKt.markRevoked(message));
    // When a callback is set, it runs only after the replace call returns.
    if (callback != null) {
      Unit result = (Unit) callback.invoke();
    }

    return Unit.INSTANCE;
  }

  @Override
  public final Object invokeSuspend(Object result) {
    ChatUtilsKt.throwOnFailure(result);
    sender.getChatViewModel().replaceMessage(chat.getChatId(), messageId, ChatUtilsKt.markRevoked(message));
    Function0 callback = this.callback;
    if (callback != null) {
      Unit unit = (Unit) callback.invoke();
    }

    return Unit.INSTANCE;
  }

  public final ImChatPresenter sender;
  public final Conversation.Chat chat;
  public final long messageId;
  public final Conversation.ChatMessage message;
  public final Function0 callback;

  public SendRecallMessageJob(ImChatPresenter sender,
                       Conversation.Chat chat,
                       long messageId,
                       Conversation.ChatMessage message,
                       Function0 callback,
                       Continuation completion) {
    // Arity 1: the lambda takes no value besides the completion.
    super(1, completion);
    this.sender = sender;
    this.chat = chat;
    this.messageId = messageId;
    this.message = message;
    this.callback = callback;
  }
}
