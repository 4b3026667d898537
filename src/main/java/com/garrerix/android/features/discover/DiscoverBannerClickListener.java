/*
 * One-argument Kotlin function handed to the top banner model; when a banner item is tapped it
 * relays that item to the controller's current banner callback.
 */
package com.garrerix.android.features.discover;

import com.garrerix.android.core.AdsItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

/**
 * Forwards a tap on a banner item to the controller's banner click callback.
 */
public final class DiscoverBannerClickListener extends Lambda<Unit> implements Function1<AdsItem, Unit> {
    public final DiscoverFeedController controller;

    public DiscoverBannerClickListener(List<AdsItem> list, DiscoverFeedController controller) {
        super(1);
        this.controller = controller;
    }

    @Override
    public Unit invoke(AdsItem item) {
        // The callback is fetched on each tap, so it may be set after the banner was built; if it
        // is null the tap does nothing.
        Function1<AdsItem, Unit> onBannerClick = this.controller.getOnBannerClick();
        if (onBannerClick != null) {
            onBannerClick.invoke(item);
        }
        return Unit.INSTANCE;
    }
}
