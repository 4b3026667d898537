/*
 * A one-argument function reference bound to a ChatSessionFragment. It casts its argument to
 * UserInfo, rejects null, and sends it through forwardNameCardClick to the fragment's
 * onNameCardClick, returning Unit.
 */
package app.chat.session3;

import pb.User;

public final class NameCardClickAdapter extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
  @Override
  public Object invoke(Object obj) {
    User.UserInfo userInfo = (User.UserInfo) obj;
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "p1");
    ChatSessionFragment.forwardNameCardClick((ChatSessionFragment) this.receiver, userInfo);
    return kotlin.Unit.INSTANCE;
  }

  public NameCardClickAdapter(ChatSessionFragment chatSessionFragment) {
    super(1, chatSessionFragment, ChatSessionFragment.class, "onNameCardClick", "onNameCardClick(Lpb/User$UserInfo;)V", 0);
  }
}
