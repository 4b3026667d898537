/*
 * Binds the page's onAvatarPressed as a two-argument function value. When an avatar is tapped,
 * invoke passes the Context and the tapped user's UserInfo to that page and returns Unit.
 */
package app.party.session;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.User;

public final class AvatarPressedHandler extends FunctionReferenceImpl implements Function2 {

    public AvatarPressedHandler(PartyMsgListPage page) {
        super(2, page, PartyMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        Context context = (Context) obj;
        User.UserInfo userInfo = (User.UserInfo) obj2;
        // Both arguments are null-checked in order, context first, before the page method runs. A
        // wrong type fails earlier, at the casts.
        Intrinsics.checkNotNullParameter(context, "p1");
        Intrinsics.checkNotNullParameter(userInfo, "p2");
        ((PartyMsgListPage) this.receiver).onAvatarPressed(context, userInfo);
        return Unit.INSTANCE;
    }
}
