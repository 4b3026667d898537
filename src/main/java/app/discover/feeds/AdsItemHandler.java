/*
 * Reacts to an AdsItem by starting a DiscoverAdsClickCoroutine scoped to the fragment, then
 * returns Unit without waiting on it.
 */
package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;

import com.garrerix.android.core.AdsItem;

public final class AdsItemHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final DiscoverFeedFragment fragment;

    public AdsItemHandler(DiscoverFeedFragment discoverFeedFragment, Context context) {
        super(1);
        this.fragment = discoverFeedFragment;
    }

    @Override
    public Object invoke(Object obj) {
        AdsItem adsItem = (AdsItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(adsItem, "$receiver");
        // The coroutine receives this handler and the item, so it can reach the fragment through
        // the fragment field. No extra coroutine context is added, and the default start mode is
        // used.
        ChatUtilsKt.launchTask(this.fragment, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new DiscoverAdsClickCoroutine(this, adsItem, null));
        return kotlin.Unit.INSTANCE;
    }
}
