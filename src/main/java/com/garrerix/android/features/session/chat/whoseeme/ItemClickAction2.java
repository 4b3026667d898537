/*
 * Item-tap action for WhoSeeMeController's male-side rows. invoke looks up the controller's
 * onItemClick callback when tapped and passes it the row's UserInfo, doing nothing if the callback
 * is null.
 */
package com.garrerix.android.features.session.chat.whoseeme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ItemClickAction2 extends Lambda implements Function0 {
    public final  UserInfo info;
    public final  WhoSeeMeModel model;
    public final  WhoSeeMeController controller;

    public ItemClickAction2(int index, UserInfo info, WhoSeeMeModel model, WhoSeeMeController controller) {
        super(0);
        this.info = info;
        this.model=model;
        this.controller=controller;
    }

    @Override
    public Object invoke() {
        // Read on each tap, so replacing the callback needs no rebuild of the rows.
        Function1<UserInfo, Unit> itemSelectUnit = controller.getOnItemClick();
        if (itemSelectUnit != null) {
            itemSelectUnit.invoke(info);
        }
        return Unit.INSTANCE;
    }
}
