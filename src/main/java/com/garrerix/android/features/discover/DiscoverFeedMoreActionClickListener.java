/*
 * One-argument function placed in a feed row's more-click slot. It hands the row's FeedsModel,
 * captured when the row was built, and the tapped View to the controller's more-action callback.
 */
package com.garrerix.android.features.discover;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Forwards a tap on the more-actions button to the controller's more-action callback.
 */
public final class DiscoverFeedMoreActionClickListener extends Lambda<Unit> implements Function1<View, Unit> {
    public final FeedsModel model;
    public final UserInfo info;
    public final DiscoverFeedController controller;

    /**
     * Built in DiscoverFeedController.buildModels with the same arguments as the other per-feed
     * listeners; only the feed, the author and the controller are kept.
     */
    public DiscoverFeedMoreActionClickListener(int index, FeedsModel model, UserInfo info, boolean isSelf,
            boolean sameSex, DiscoverFeedController controller, Boolean bool) {
        super(1);
        this.model = model;
        this.info = info;
        this.controller = controller;
    }

    @Override
    public Unit invoke(View view) {
        // The View is passed through unchanged; the callback is fetched per tap, so late-set ones
        // apply, and a null one means nothing happens.
        Function2<FeedsModel, View, Unit> onMoreActionClick = this.controller.getOnMoreActionClick();
        if (onMoreActionClick != null) {
            onMoreActionClick.invoke(this.model, view);
        }
        return Unit.INSTANCE;
    }
}
