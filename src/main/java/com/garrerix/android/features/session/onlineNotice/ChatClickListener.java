/*
 * Forwards a user from an online-notice group row to the controller's chatClick callback. It reads
 * the callback at click time and does nothing if the callback is null.
 * UserOnlineNoticeListController assigns it to the row's onVipChatClick slot.
 */
package com.garrerix.android.features.session.onlineNotice;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import pub.fury.im.features.user.UserInfo;

final class ChatClickListener extends Lambda<Unit> implements Function1<UserInfo, Unit> {
    final UserOnlineNoticeListController controller;

    ChatClickListener(int i, List<UserOnlineNoticeModel> list, UserOnlineNoticeListController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Unit invoke(UserInfo info) {
        // The callback is read at click time, so one set after buildModels still receives clicks.
        Function1<UserInfo, Unit> chatClick = this.controller.getChatClick();
        if (chatClick != null) {
            chatClick.invoke(info);
        }
        return Unit.INSTANCE;
    }
}
