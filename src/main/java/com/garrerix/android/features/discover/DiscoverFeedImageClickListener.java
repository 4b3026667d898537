/*
 * One-argument function placed in a feed row's photo-selected slot. It forwards the row's
 * FeedsModel, captured at build time, together with the photo position it receives, to the
 * controller's image callback.
 */
package com.garrerix.android.features.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Forwards a tap on a feed image to the controller's image click callback.
 */
public final class DiscoverFeedImageClickListener extends Lambda<Unit> implements Function1<Integer, Unit> {
    public final FeedsModel model;
    public final UserInfo info;
    public final DiscoverFeedController controller;

    /**
     * Shares its argument list with the other per-feed listeners; only the feed, the author and
     * the controller are stored.
     */
    public DiscoverFeedImageClickListener(int index, FeedsModel model, UserInfo info, boolean isSelf,
            boolean sameSex, DiscoverFeedController controller, Boolean bool) {
        super(1);
        this.model = model;
        this.info = info;
        this.controller = controller;
    }

    @Override
    public Unit invoke(Integer position) {
        // The position comes from the row model at tap time; the callback is read on each tap and
        // skipped when null.
        Function2<FeedsModel, Integer, Unit> imageClick = this.controller.getImageClick();
        if (imageClick != null) {
            imageClick.invoke(this.model, position);
        }
        return Unit.INSTANCE;
    }
}
