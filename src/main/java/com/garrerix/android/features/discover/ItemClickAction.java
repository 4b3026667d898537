/*
 * Runs when a row's onSecondaryAction fires, as the controller wires it. It fetches the
 * controller's item listener at click time and passes it this record's user, so a listener set
 * after the rows were built still takes effect.
 */
package com.garrerix.android.features.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class ItemClickAction extends Lambda implements Function0 {
    public final FeedThumbUpController controller;
    public final FeedsThumbUpModel model;

    public ItemClickAction(int index, FeedsThumbUpModel model, FeedThumbUpController controller) {
        super(0);
        this.model = model;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        Function1<UserInfo, Unit> onItemClick = this.controller.getOnItemClick();
        // Without an item listener the click is ignored.
        if (onItemClick != null) {
            Unit unit = onItemClick.invoke(this.model.userInfo);
        }
        return Unit.INSTANCE;
    }
}
