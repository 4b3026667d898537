/*
 * One-argument function reference, reported as onNameCardClick and bound to a ChatMsgListPage.
 * invoke casts its argument to a UserInfo, throws on null, passes the page and user to
 * ChatMsgListPage.forwardUserInfo, and returns Unit.
 */
package app.chat.message3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import pb.User;

public final class NameCardClickRef extends FunctionReferenceImpl implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        User.UserInfo userInfo = (User.UserInfo) obj;
        Intrinsics.checkNotNullParameter(userInfo, "p1");
        ChatMsgListPage.forwardUserInfo((ChatMsgListPage) this.receiver, userInfo);
        return Unit.INSTANCE;
    }

    public NameCardClickRef(ChatMsgListPage chatMsgListPage) {
        super(1, chatMsgListPage, ChatMsgListPage.class, "onNameCardClick", "onNameCardClick(Lpb/User$UserInfo;)V", 0);
    }
}
