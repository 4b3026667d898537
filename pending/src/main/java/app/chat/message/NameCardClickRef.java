package app.chat.message;

import pb.User;

public final class NameCardClickRef extends h0.t.d.j implements h0.t.c.l {
    public NameCardClickRef(MessageListFragment messageListFragment) {
        // Arity 1, name and signature must stay in step with MessageListFragment.onNameCardClick.
        super(1, messageListFragment, MessageListFragment.class, "onNameCardClick",
                "onNameCardClick(Lpb/User$UserInfo;)V", 0);
    }

    @Override
    public Object i(Object obj) {
        User.UserInfo userInfo = (User.UserInfo) obj;
        ((MessageListFragment) this.b_3).onNameCardClick(userInfo);
        return h0.m.a;
    }
}
