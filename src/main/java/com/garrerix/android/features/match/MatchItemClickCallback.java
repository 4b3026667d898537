package com.garrerix.android.features.match;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Row tap for a plain row. It reads the controller's item handler at tap time and passes the
 * captured user, or does nothing if none is set.
 */
public final class MatchItemClickCallback extends Lambda implements Function0 {
    public final UserInfo userInfo;
    public final MatchController controller;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Function1<UserInfo, Unit> onItemClick = this.controller.getOnItemClick();
        if (onItemClick != null) {
            onItemClick.invoke(userInfo);
        }
        return Unit.INSTANCE;
    }

    public MatchItemClickCallback(int index, UserInfo userInfo, MatchController controller, Long playingUserId, boolean showIndicators) {
        super(0);
        this.userInfo = userInfo;
        this.controller = controller;
    }
}
