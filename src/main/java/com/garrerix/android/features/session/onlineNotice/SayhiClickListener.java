/*
 * Forwards a user from an online-notice group row to the controller's sayhiClick callback. It
 * reads the callback at click time and does nothing if it is null. UserOnlineNoticeListController
 * assigns it to the row's onChatClick slot.
 */
package com.garrerix.android.features.session.onlineNotice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

final class SayhiClickListener extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    final UserOnlineNoticeListController controller;

    SayhiClickListener(int i, List<UserOnlineNoticeModel> list, UserOnlineNoticeListController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Unit invoke(UserInfo info) {
        // The callback is read at click time, so one set after buildModels still receives clicks.
        Function1<UserInfo, Unit> sayhiClick = this.controller.getSayhiClick();
        if (sayhiClick != null) {
            sayhiClick.invoke(info);
        }
        return Unit.INSTANCE;
    }
}
