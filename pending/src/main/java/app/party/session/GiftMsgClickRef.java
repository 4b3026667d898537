/*
 * Wraps a PartyMsgListPage as a Kotlin Function2 over a user record and a flag. Both are
 * forwarded, with the bound page, to the static PartyMsgListPage.onGiftSelected.
 */
package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import pb.User;

public final class GiftMsgClickRef extends FunctionReferenceImpl implements Function2<User.UserInfo, Boolean, Unit> {
    public GiftMsgClickRef(PartyMsgListPage partyMsgListPage) {
        super(2, partyMsgListPage, PartyMsgListPage.class, "onGiftMsgClick", "onGiftMsgClick(Lpb/User$UserInfo;Z)V", 0);
    }

    @Override // kotlin.jvm.functions.Function2
    public Unit invoke(User.UserInfo userInfo, Boolean bool) {
        // Unboxing throws NullPointerException when the Boolean is null. Only the user argument
        // gets an explicit check.
        invoke(userInfo, bool.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(User.UserInfo p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        PartyMsgListPage.onGiftSelected((PartyMsgListPage) this.receiver, p1, p2);
    }
}
