package app.chat.session4;

import com.garrerix.android.widget.broadcast.BroadcastListView;

public final class BroadcastRefresher extends h0.t.d.l implements h0.t.c.a {
    public final BroadcastListView $this_initBroadcastListLoading;

    public BroadcastRefresher(BroadcastListView broadcastListView) {
        super(0);
        this.$this_initBroadcastListLoading = broadcastListView;
    }

    @Override
    public Object b() {
        // Only stops the list's loading state; no reload starts here.
        this.$this_initBroadcastListLoading.stopLoading();
        return h0.m.a;
    }
}
