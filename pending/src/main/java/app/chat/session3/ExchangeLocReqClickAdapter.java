package app.chat.session3;

import android.content.Context;

import pb.Conversation;

/**
 * Two-argument callback that sends a location exchange request click to the fragment's
 * openExLocation.
 */
public final class ExchangeLocReqClickAdapter extends h0.t.d.j implements h0.t.c.p {
  @Override
  public Object y(Object obj, Object obj2) {
    Context context = (Context) obj;
    Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
    h0.t.d.k.e(context, "p1");
    h0.t.d.k.e(chatMessage, "p2");
    // Context and message are passed through unchanged.
    ChatSessionFragment.forwardExchangeLocReq((ChatSessionFragment) this.b_3, context, chatMessage);
    return h0.m.a;
  }

  public ExchangeLocReqClickAdapter(ChatSessionFragment chatSessionFragment) {
    super(2, chatSessionFragment, ChatSessionFragment.class, "onExchangeLocReqClick", "onExchangeLocReqClick(Landroid/content/Context;Lpb/Conversation$ChatMessage;)V", 0);
  }
}
