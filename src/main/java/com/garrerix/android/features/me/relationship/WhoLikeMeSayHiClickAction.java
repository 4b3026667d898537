/*
 * Handles a say-hi click on one who-likes-me card. When invoked, it forwards the card's captured
 * user to the controller's say-hi listener.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class WhoLikeMeSayHiClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final WhoLikeMeController controller;

    @Override
    public Object invoke() {
        Function1<UserInfo, Unit> onSayHiClick = controller.getOnSayHiClick();
        // The listener is fetched on each click, so one set or replaced after the build still
        // applies. A null listener skips the call.
        if (onSayHiClick != null) {
            onSayHiClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public WhoLikeMeSayHiClickAction(int position, UserInfo user, WhoLikeMeController controller, boolean showDim) {
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
