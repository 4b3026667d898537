/*
 * Updates the lock text of the child currently shown in a captured BroadcastListView. Given an
 * item, it writes a fixed prefix, that item's countdown and an s suffix into the child's lock text
 * view.
 */
package app.chat.session4;

import android.view.View;
import android.widget.TextView;

import com.garrerix.android.widget.broadcast.BroadcastListView;

import app.widget.coroutine.broadcast.BroadcastItem;
import app.api.ViewIds;

public final class LockScreenLabelUpdater extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final BroadcastListView $this_initBroadcastListLoading;

    public LockScreenLabelUpdater(BroadcastListView broadcastListView) {
        super(1);
        this.$this_initBroadcastListLoading = broadcastListView;
    }

    @Override
    public Object invoke(Object obj) {
        BroadcastItem broadcastItem = (BroadcastItem) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(broadcastItem, "$receiver");
        View currentShowChildView = this.$this_initBroadcastListLoading.getCurrentShowChildView();
        // If no child is shown, or the shown child lacks the lock text view, nothing changes and
        // Unit is still returned.
        if (currentShowChildView != null) {
            TextView textView = (TextView) currentShowChildView.findViewById(ViewIds.broadcast_item_lock_text);
            if (textView != null) {
                // For a countdown of 5, the label becomes the prefix followed by 5s.
                textView.setText(new StringBuilder("\u9501\u5c4f").append(broadcastItem.getCountDown()).append('s').toString());
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
