/*
 * Click action that WhoSeeMeController's female-side rows use for avatar taps. Invoking it hands
 * the row's UserInfo to the controller's onChatClick callback, looked up at tap time, and does
 * nothing while that callback is unset.
 */
package com.garrerix.android.features.session.chat.whoseeme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ChatClickAction extends Lambda implements Function0 {
    public final  UserInfo info;
    public final  WhoSeeMeModel model;
    public final  WhoSeeMeController  controler;

    public ChatClickAction(int index, UserInfo info, WhoSeeMeModel model, WhoSeeMeController controller, boolean cur) {
        // Arity 0 matches Function0, since invoke takes no arguments.
        super(0);
        this.info = info;
        this.model = model;
        this.controler = controller;
    }

    @Override
    public Object invoke() {
        Function1<UserInfo, Unit> chatClickUnit = controler.getOnChatClick();
        if (chatClickUnit != null) {
            chatClickUnit.invoke(info);
        }
        return Unit.INSTANCE;
    }
}
