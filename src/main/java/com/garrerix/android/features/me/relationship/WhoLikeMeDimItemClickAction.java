/*
 * Handles a click on a dimmed who-likes-me card by passing the card's user to the controller's
 * dim-item listener. Unlike the friend list's dim handler, this listener receives the user as its
 * argument.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class WhoLikeMeDimItemClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final WhoLikeMeController controller;

    @Override
    public Object invoke() {
        // The listener is read at click time. If it is null, the click is ignored and Unit is
        // still returned.
        Function1<UserInfo, Unit> onDimItemClick = controller.getOnDimItemClick();
        if (onDimItemClick != null) {
            onDimItemClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public WhoLikeMeDimItemClickAction(int position, UserInfo user, WhoLikeMeController controller, boolean showDim) {
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
