/*
 * Forwards a say-hi callback on a photo match row to the controller's current say-hi listener,
 * passing the row's user. If no listener is set, it does nothing.
 */
package com.garrerix.android.features.match;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

public final class MatchPhotoSayHiClickCallback extends Lambda implements Function0 {
    public final UserInfo userInfo;
    public final MatchController controller;

    /**
     * Reads the listener on each call rather than holding a copy, so replacing it on the
     * controller takes effect at once. Returns Unit.
     */
    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        Function1<UserInfo, Unit> onSayHiClick = this.controller.getOnSayHiClick();
        if (onSayHiClick != null) {
            onSayHiClick.invoke(userInfo);
        }
        return Unit.INSTANCE;
    }

    public MatchPhotoSayHiClickCallback(int index, UserInfo userInfo, MatchController controller, Long playingUserId, boolean showIndicators) {
        super(0);
        this.userInfo = userInfo;
        this.controller = controller;
    }
}
