package app.chat.session3;

import pb.User;

/**
 * Adapts a one-argument callback so a name-card click reaches the fragment's handler.
 */
public final class NameCardClickAdapter extends h0.t.d.j implements h0.t.c.l {
  @Override
  public Object i(Object obj) {
    User.UserInfo userInfo = (User.UserInfo) obj;
    h0.t.d.k.e(userInfo, "p1");
    ChatSessionFragment.forwardNameCardClick((ChatSessionFragment) this.b_3, userInfo);
    return h0.m.a;
  }

  public NameCardClickAdapter(ChatSessionFragment chatSessionFragment) {
    // The name and signature strings must stay in line with onNameCardClick.
    super(1, chatSessionFragment, ChatSessionFragment.class, "onNameCardClick", "onNameCardClick(Lpb/User$UserInfo;)V", 0);
  }
}
