/*
 * Handles a say-hi click on one friend row. When invoked, it passes the row's captured user to the
 * controller's say-hi listener and returns Unit.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class FriendSayHiClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final FriendListController controller;

    @Override
    public Object invoke() {
        // The listener is fetched on each click, so replacing it also affects rows already built.
        // A null listener skips the call.
        Function1<UserInfo, Unit> onSayHiClick = controller.getOnSayHiClick();
        if (onSayHiClick != null) {
            onSayHiClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public FriendSayHiClickAction(int position, UserInfo user, FriendListController controller, Long currentUserId) {
        // Arity zero matches the no-argument invoke that Function0 requires.
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
