/*
 * A two-argument function reference bound to a ChatSessionFragment. Its invoke casts the arguments
 * to a View and a ChatMessage, rejects nulls, and returns the boxed boolean from
 * onMessageLongPressed, which is showMessageMenu's result.
 */
package app.chat.session3;

import android.view.View;

import pb.Conversation;

public final class MessageLongPressAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
  @Override
  public Object invoke(Object obj, Object obj2) {
    View view = (View) obj;
    Conversation.ChatMessage chatMessage = (Conversation.ChatMessage) obj2;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "p1");
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(chatMessage, "p2");
    // Unlike the other adapters here, this one returns Boolean rather than Unit, matching the Z
    // return in its signature.
    return Boolean.valueOf(ChatSessionFragment.onMessageLongPressed((ChatSessionFragment) this.receiver, view, chatMessage));
  }

  public MessageLongPressAdapter(ChatSessionFragment chatSessionFragment) {
    super(2, chatSessionFragment, ChatSessionFragment.class, "onMessageLongPressed", "onMessageLongPressed(Landroid/view/View;Lpb/Conversation$ChatMessage;)Z", 0);
  }
}
