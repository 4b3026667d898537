/*
 * Runs when a row's onPlayingAction fires, as the controller wires it. It fetches the controller's
 * chat listener at click time and passes it this record's user, so a listener set after the rows
 * were built still takes effect.
 */
package com.garrerix.android.features.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ChatClickAction extends Lambda implements Function0 {
    public final FeedThumbUpController controller;
    public final FeedsThumbUpModel model;

    public ChatClickAction(int index, FeedsThumbUpModel model, FeedThumbUpController controller) {
        super(0);
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Function1<UserInfo, Unit> onChatClick = this.controller.getOnChatClick();
        // Without a chat listener the click is ignored.
        if (onChatClick != null) {
            Unit unit = onChatClick.invoke(this.model.userInfo);
        }
        return Unit.INSTANCE;
    }
}
