/*
 * A two-argument function bound to a ChatMsgListPage. Each call forwards a Context and the pressed
 * user's UserInfo to that page's onAvatarPressed and returns Unit.
 */
package app.chat.message3;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.User;

public final class AvatarPressedRef extends FunctionReferenceImpl implements Function2 {
    public AvatarPressedRef(ChatMsgListPage page) {
        super(2, page, ChatMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Context context = (Context) o;
        User.UserInfo info = (User.UserInfo) o1;
        // Both arguments are null-checked first, so a null context or user throws before the page
        // is reached.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(info, "p2");
        ((ChatMsgListPage) this.receiver).onAvatarPressed(context, info);
        return Unit.INSTANCE;
    }
}
