/*
 * Turns MessageListFragment.onAvatarPressed into a two-argument Kotlin function object, so code
 * that holds only a Function2 can pass an avatar press, with its Context and UserInfo, to the
 * fragment given at construction.
 */
package app.chat.message;

import android.content.Context;

import pb.User;

public final class AvatarPressedRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function2 {
    public AvatarPressedRef(MessageListFragment messageListFragment) {
        super(2, messageListFragment, MessageListFragment.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

    /**
     * Casts both arguments and throws if either is null. It then calls the fragment held as the
     * reference's receiver and returns Unit, because the JVM descriptor ends in V, so the target
     * returns nothing.
     */
    @Override
    public Object invoke(Object p1, Object p2) {
        Context context = (Context) p1;
        User.UserInfo userInfo = (User.UserInfo) p2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "p1");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(userInfo, "p2");
        ((MessageListFragment) this.receiver).onAvatarPressed(context, userInfo);
        return kotlin.Unit.INSTANCE;
    }
}
