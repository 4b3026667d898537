/*
 * One-argument function that takes a UserInfo and asks the FriendListPage to launch a
 * FriendChatCoroutine for it, passing itself and that user along.
 */
package app.relationship;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class UserInfoHandler extends Lambda implements Function1 {
    public final FriendListPage presenter;

    public UserInfoHandler(FriendListPage friendListPage, Context context) {
        super(1);
        this.presenter = friendListPage;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        // Throws if the argument is null, before anything is launched.
        Intrinsics.checkNotNullParameter(userInfo, "$receiver");
        this.presenter.launch(new FriendChatCoroutine(this, userInfo, null));
        return Unit.INSTANCE;
    }
}
