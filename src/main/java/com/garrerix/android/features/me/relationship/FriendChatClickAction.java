/*
 * Handles a chat click on one friend row. It keeps the row's user and the controller, and when
 * invoked it passes that user to the controller's chat listener, then returns Unit as Function0
 * requires.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class FriendChatClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final FriendListController controller;

    @Override
    public Object invoke() {
        // The listener is read at click time, so one set after the rows were built still applies.
        // If it is null, the click is ignored.
        Function1<UserInfo, Unit> onChatClick = controller.getOnChatClick();
        if (onChatClick != null) {
            onChatClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public FriendChatClickAction(int position, UserInfo user, FriendListController controller, Long currentUserId) {
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
