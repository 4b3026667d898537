package app.chat.message;

import android.content.Context;

import pb.User;

/**
 * Forwards to MessageListFragment.onAvatarPressed. Keep the name and signature strings matched to
 * that method.
 */
public final class AvatarPressedRef extends h0.t.d.j implements h0.t.c.p {
    public AvatarPressedRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

    @Override
    public Object y(Object p1, Object p2) {
        Context context = (Context) p1;
        User.UserInfo userInfo = (User.UserInfo) p2;
        h0.t.d.k.e(context, "p1");
        h0.t.d.k.e(userInfo, "p2");
        ((MessageListFragment) this.b_3).onAvatarPressed(context, userInfo);
        return h0.m.a;
    }
}
