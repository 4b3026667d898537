/*
 * Handles a tap on a whole friend row. When invoked, it passes the row's captured user to the
 * controller's item listener, which is read at click time rather than when the row was built.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class FriendItemClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final FriendListController controller;

    @Override
    public Object invoke() {
        Function1<UserInfo, Unit> onItemClick = controller.getOnItemClick();
        // With no item listener set, the tap is dropped silently. Unit is returned either way.
        if (onItemClick != null) {
            onItemClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public FriendItemClickAction(int positionNumber, UserInfo model, FriendListController controller, Long currentUserId) {
        // Arity zero tells the Kotlin Lambda base that invoke takes no arguments, which matches
        // Function0.
        super(0);
        this.$user = model;
        this.controller = controller;
    }
}
