/*
 * One-argument function placed in a feed row's thumb-up slot. It forwards the row's FeedsModel,
 * captured at build time, and the liked state it receives to the controller's thumb-up callback.
 */
package com.garrerix.android.features.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Forwards a thumb-up toggle on a feed to the controller's thumb-up callback.
 */
public final class DiscoverFeedThumbupListener extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final FeedsModel model;
    public final UserInfo info;
    public final DiscoverFeedController controller;

    /**
     * Shares its argument list with the other per-feed listeners; only the feed, the author and
     * the controller are kept.
     */
    public DiscoverFeedThumbupListener(int index, FeedsModel model, UserInfo info, boolean isSelf,
            boolean sameSex, DiscoverFeedController controller, Boolean bool) {
        super(1);
        this.model = model;
        this.info = info;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Boolean liked) {
        // The liked value is passed on as received, even if null; the callback is read on each tap
        // and skipped when null.
        Function2<FeedsModel, Boolean, Unit> thumbupClick = this.controller.getThumbupClick();
        if (thumbupClick != null) {
            thumbupClick.invoke(this.model, liked);
        }
        return Unit.INSTANCE;
    }
}
