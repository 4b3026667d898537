/*
 * Zero-argument function placed in a feed row's default-click slot. When invoked it passes the
 * feed author's UserInfo, captured at build time, to the controller's say-hi callback.
 */
package com.garrerix.android.features.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Forwards a tap on the say-hi action to the controller's say-hi callback.
 */
public final class DiscoverFeedSayHiClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final FeedsModel model;
    public final UserInfo info;
    public final DiscoverFeedController controller;

    /**
     * Takes the same argument list as the sibling per-feed listeners; only the feed, the author
     * and the controller are stored.
     */
    public DiscoverFeedSayHiClickListener(int index, FeedsModel model, UserInfo info, boolean isSelf,
            boolean sameSex, DiscoverFeedController controller, Boolean bool) {
        super(0);
        this.model = model;
        this.info = info;
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        // Looked up on each tap, so a callback set after the build applies; a null callback makes
        // the tap a no-op.
        Function1<UserInfo, Unit> onSayHiClick = this.controller.getOnSayHiClick();
        if (onSayHiClick != null) {
            onSayHiClick.invoke(this.info);
        }
        return Unit.INSTANCE;
    }
}
