/*
 * Wraps the fragment's onNameCardClick as a Kotlin Function1 taking the user info of a name card.
 */
package app.chat.message;

import pb.User;

public final class NameCardClickListenerRef extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function1 {
    public NameCardClickListenerRef(MessageListFragment messageListFragment) {
        super(1, messageListFragment, MessageListFragment.class, "onNameCardClick",
                "onNameCardClick(Lpb/User$UserInfo;)V", 0);
    }

    @Override
    public Object invoke(Object obj) {
        // The cast is unchecked, and the void target makes the call return Unit.
        User.UserInfo userInfo = (User.UserInfo) obj;
        ((MessageListFragment) this.receiver).onNameCardClick(userInfo);
        return kotlin.Unit.INSTANCE;
    }
}
