package app.chat.session3;

import android.content.Context;

import pb.Conversation;

/**
 * Two-argument callback for the exchange request click. It is routed to showDeprecatedToast, which
 * only shows a toast.
 */
public final class ExchangeWxReqClickAdapter extends h0.t.d.j implements h0.t.c.p {
  @Override
  public Object y(Object obj, Object obj2) {
    Context context = (Context) obj;
    Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
    h0.t.d.k.e(context, "p1");
    h0.t.d.k.e(chatMessage, "p2");
    // No exchange flow starts from here; only the toast appears.
    ChatSessionFragment.showDeprecatedToast((ChatSessionFragment) this.b_3, context, chatMessage);
    return h0.m.a;
  }

  public ExchangeWxReqClickAdapter(ChatSessionFragment chatSessionFragment) {
    super(2, chatSessionFragment, ChatSessionFragment.class, "onExchangeWxReqClick", "onExchangeWxReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
  }
}
