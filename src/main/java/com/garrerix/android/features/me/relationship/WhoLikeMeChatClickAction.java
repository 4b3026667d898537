/*
 * Handles a chat click on one who-likes-me card. When invoked, it passes the card's captured user
 * to WhoLikeMeController's chat listener. The listener is read at click time and may be null, in
 * which case nothing happens.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class WhoLikeMeChatClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final WhoLikeMeController controller;

    @Override
    public Object invoke() {
        Function1<UserInfo, Unit> onChatClick = controller.getOnChatClick();
        if (onChatClick != null) {
            onChatClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public WhoLikeMeChatClickAction(int position, UserInfo user, WhoLikeMeController controller, boolean showDim) {
        // Arity zero matches Function0's no-argument invoke.
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
