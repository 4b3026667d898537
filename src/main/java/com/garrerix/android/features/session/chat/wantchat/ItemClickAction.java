/*
 * Zero-argument handler that WantChatController attaches as each row's profile-click action.
 * Calling it passes the row's UserInfo to the controller's onItemClick callback.
 */
package com.garrerix.android.features.session.chat.wantchat;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ItemClickAction extends Lambda implements Function0 {
    public final  UserInfo info;
    public final  WantChatController controller;

    public ItemClickAction(int index, UserInfo info, WantChatController controler, long ownId, boolean isVip) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.info = info;
        this.controller = controler;
    }

    @Override
    public Object invoke() {
        // The callback is read at tap time, so a callback set after buildModels still fires. With
        // none set, the tap does nothing.
        Function1<UserInfo, Unit> chatClickUnit = controller.getOnItemClick();
        if (chatClickUnit != null) {
            chatClickUnit.invoke(info);
        }
        return Unit.INSTANCE;
    }
}
