/*
 * A two-argument Kotlin function reference bound to a ChatSessionFragment. It casts its arguments
 * to a Context and a ChatMessage, rejects nulls, and forwards them through forwardExchangeLocReq
 * to openExLocation.
 */
package app.chat.session3;

import android.content.Context;

import pb.Conversation;

public final class ExchangeLocReqClickAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
  @Override
  public Object invoke(Object obj, Object obj2) {
    Context context = (Context) obj;
    Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p1");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "p2");
    ChatSessionFragment.forwardExchangeLocReq((ChatSessionFragment) this.receiver, context, chatMessage);
    return kotlin.Unit.INSTANCE;
  }

  public ExchangeLocReqClickAdapter(ChatSessionFragment chatSessionFragment) {
    // Passes arity 2, the fragment as receiver, and the name and JVM signature that reflection on
    // this reference reports.
    super(2, chatSessionFragment, ChatSessionFragment.class, "onExchangeLocReqClick", "onExchangeLocReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
  }
}
