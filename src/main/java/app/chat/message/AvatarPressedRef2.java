/*
 * Adapts the fragment's onAvatarPressed method to a Kotlin two-argument function, so it can be
 * passed where a Function2 callback is expected.
 */
package app.chat.message;

import android.content.Context;

import pb.User;

public final class AvatarPressedRef2 extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public AvatarPressedRef2(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onAvatarPressed",
                "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        // Both arguments are cast unchecked, so wrong types throw ClassCastException; the call
        // always yields Unit.
        Context context = (Context) obj;
        User.UserInfo userInfo = (User.UserInfo) obj2;
        ((MessageListFragment) this.receiver).onAvatarPressed(context, userInfo);
        return kotlin.Unit.INSTANCE;
    }
}
