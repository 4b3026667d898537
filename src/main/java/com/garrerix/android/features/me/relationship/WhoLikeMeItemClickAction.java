/*
 * Handles a tap on a whole who-likes-me card. When invoked, it passes the card's captured user to
 * the controller's item listener, which is read at click time.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class WhoLikeMeItemClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final WhoLikeMeController controller;

    @Override
    public Object invoke() {
        Function1<UserInfo, Unit> onItemClick = controller.getOnItemClick();
        // With no item listener set, the tap does nothing. Unit is returned either way.
        if (onItemClick != null) {
            onItemClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public WhoLikeMeItemClickAction(int position, UserInfo user, WhoLikeMeController controller, boolean showDim) {
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
