/*
 * Binds the page's onGiftMsgClick as a two-argument function value that takes the gift message's
 * UserInfo and a boolean flag. The page's accessor receives both values.
 */
package app.party.session;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.User;

public final class GiftMessageClickHandler extends FunctionReferenceImpl implements Function2 {

    public GiftMessageClickHandler(PartyMsgListPage page) {
        super(2, page, PartyMsgListPage.class, "onGiftMsgClick", "onGiftMsgClick(Lpb/User$UserInfo;Z)V", 0);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        User.UserInfo userInfo = (User.UserInfo) obj;
        // Unboxing the Boolean throws on null, and only the UserInfo gets an explicit null check,
        // so callers must always pass a real Boolean.
        boolean booleanValue = (Boolean) obj2;
        Intrinsics.checkNotNullParameter(userInfo, "p1");
        PartyMsgListPage.accessOnGiftMsgClick((PartyMsgListPage) this.receiver, userInfo, booleanValue);
        return Unit.INSTANCE;
    }
}
