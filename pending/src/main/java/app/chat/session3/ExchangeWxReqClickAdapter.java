/*
 * A two-argument function reference bound to a ChatSessionFragment. Its invoke checks the Context
 * and ChatMessage for null and then calls showDeprecatedToast, so a click only shows the
 * "DEPRECATED" tip.
 */
package app.chat.session3;

import android.content.Context;

import pb.Conversation;

public final class ExchangeWxReqClickAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
  @Override
  public Object invoke(Object obj, Object obj2) {
    Context context = (Context) obj;
    Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p1");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "p2");
    ChatSessionFragment.showDeprecatedToast((ChatSessionFragment) this.receiver, context, chatMessage);
    // Returns Unit because a Function2 result must be an object even when the callback yields
    // nothing.
    return kotlin.Unit.INSTANCE;
  }

  public ExchangeWxReqClickAdapter(ChatSessionFragment chatSessionFragment) {
    super(2, chatSessionFragment, ChatSessionFragment.class, "onExchangeWxReqClick", "onExchangeWxReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
  }
}
