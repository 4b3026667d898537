/*
 * Zero-argument function placed in a feed row's content-click slot. When invoked it passes the
 * feed author's UserInfo, captured when the row was built, to the controller's avatar callback.
 */
package com.garrerix.android.features.discover;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.features.user.UserInfo;

/**
 * Forwards a tap on the author's avatar to the controller's avatar click callback.
 */
public final class DiscoverFeedAvatarClickListener extends Lambda<Unit> implements Function0<Unit> {
    public final FeedsModel model;
    public final UserInfo info;
    public final DiscoverFeedController controller;

    /**
     * Takes the same argument list as the other per-feed listeners built in
     * DiscoverFeedController.buildModels; only the feed, the author and the controller are kept.
     */
    public DiscoverFeedAvatarClickListener(int index, FeedsModel model, UserInfo info, boolean isSelf,
            boolean sameSex, DiscoverFeedController controller, Boolean bool) {
        super(0);
        this.model = model;
        this.info = info;
        this.controller = controller;
    }

    @Override
    public Unit invoke() {
        // Read at tap time; a null callback makes the tap a no-op.
        Function1<UserInfo, Unit> userAvatarClick = this.controller.getUserAvatarClick();
        if (userAvatarClick != null) {
            userAvatarClick.invoke(this.info);
        }
        return Unit.INSTANCE;
    }
}
