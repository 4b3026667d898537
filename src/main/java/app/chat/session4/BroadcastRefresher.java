/*
 * A no-argument callback that stops the loading state of the BroadcastListView captured at
 * construction and returns Unit. Each instance serves only that one list view.
 */
package app.chat.session4;

import com.garrerix.android.widget.broadcast.BroadcastListView;

public final class BroadcastRefresher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final BroadcastListView $this_initBroadcastListLoading;

    public BroadcastRefresher(BroadcastListView broadcastListView) {
        super(0);
        this.$this_initBroadcastListLoading = broadcastListView;
    }

    @Override
    public Object invoke() {
        this.$this_initBroadcastListLoading.stopLoading();
        return kotlin.Unit.INSTANCE;
    }
}
