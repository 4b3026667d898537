/*
 * Wraps a ChatSessionFragment as a two-argument function taking a Context and a user record. Each
 * call goes straight to openUserDetail on the bound fragment.
 */
package app.chat.session3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import pb.User;

public final class AvatarPressedRef extends FunctionReference implements Function2 {

    @Override
    public Object invoke(Object p1, Object p2) {
        Context context = (Context)p1;
        User.UserInfo info = (User.UserInfo)p2;
        // Both arguments must be non-null, so a null user stops the call here and openUserDetail
        // never receives one.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(info, "p2");
        ((ChatSessionFragment)this.receiver).openUserDetail(context, info);
        return Unit.INSTANCE;
    }

    public AvatarPressedRef(ChatSessionFragment chatSessionFragment) {
        super(2, (Object)chatSessionFragment, ChatSessionFragment.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

}
