/*
 * Handles a voice click on one friend row. When invoked, it forwards the user captured at build
 * time to the controller's voice listener.
 */
package com.garrerix.android.features.me.relationship;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class FriendVoiceClickAction extends Lambda implements Function0 {
    public final UserInfo $user;

    public final FriendListController controller;

    @Override
    public Object invoke() {
        // The listener is read on every click rather than at construction, so a later
        // setOnVoiceClick still reaches existing rows. If it is null, the click does nothing.
        Function1<UserInfo, Unit> onVoiceClick = controller.getOnVoiceClick();
        if (onVoiceClick != null) {
            onVoiceClick.invoke($user);
        }

        return Unit.INSTANCE;
    }

    public FriendVoiceClickAction(int position, UserInfo user, FriendListController controller, Long currentUserId) {
        super(0);
        this.$user = user;
        this.controller = controller;
    }
}
