/*
 * A one-argument function reference bound to a ChatSessionFragment. Its invoke casts the argument
 * to ChatCT_RequestGift, rejects null, and passes it through forwardRequestGiftAgree to the
 * fragment's onRequestGiftAgree.
 */
package app.chat.session3;

import pb.Conversation;

public final class GiftAgreeClickAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
  @Override
  public Object invoke(Object obj) {
    Conversation.ChatCT_RequestGift chatCT_RequestGift = (Conversation.ChatCT_RequestGift) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatCT_RequestGift, "p1");
    ChatSessionFragment.forwardRequestGiftAgree((ChatSessionFragment) this.receiver, chatCT_RequestGift);
    // Returns Unit because the callback has no result.
    return kotlin.Unit.INSTANCE;
  }

  public GiftAgreeClickAdapter(ChatSessionFragment chatSessionFragment) {
    super(1, chatSessionFragment, ChatSessionFragment.class, "onRequestGiftAgreeClick", "onRequestGiftAgreeClick(Lpb/Conversation$ChatCT_RequestGift;)V", 0);
  }
}
