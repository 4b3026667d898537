/*
 * Handles a click on one dimmed friend row by calling the controller's dim-item listener. That
 * listener takes no arguments, so the click does not say which user was tapped.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class FriendDimItemClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final FriendListController controller;

    @Override
    public Object invoke() {
        // The listener is looked up when the click happens. If none is set, nothing runs and Unit
        // is still returned.
        Function0<Unit> onDimItemClick = controller.getOnDimItemClick();
        if (onDimItemClick != null) {
            onDimItemClick.invoke();
        }

        return Unit.INSTANCE;
    }

    public FriendDimItemClickAction(int position, UserInfo user, FriendListController controller) {
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
