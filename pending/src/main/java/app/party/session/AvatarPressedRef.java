/*
 * Wraps a PartyMsgListPage as a Kotlin Function2 over a Context and a user record, so the page's
 * openUserProfile can serve as a two-argument avatar callback. Each call rejects null arguments
 * first.
 */
package app.party.session;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.User;

public final class AvatarPressedRef extends FunctionReferenceImpl implements Function2<Context, User.UserInfo, Unit> {
    public AvatarPressedRef(PartyMsgListPage partyMsgListPage) {
        super(2, partyMsgListPage, PartyMsgListPage.class, "onAvatarPressed", "onAvatarPressed(Landroid/content/Context;Lpb/User$UserInfo;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(Context context, User.UserInfo userInfo) {
        invoke2(context, userInfo);
        return Unit.INSTANCE;
    }

    /**
     * Both checks run before the page is touched, so a null argument throws without opening
     * anything.
     */
    public final void invoke2(Context p1, User.UserInfo p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        ((PartyMsgListPage) this.receiver).openUserProfile(p1, p2);
    }
}
