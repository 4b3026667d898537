/*
 * Updates the lock countdown label on whichever broadcast item view the list is currently showing.
 * Invoked with a BroadcastItem receiver, it finds the label inside the shown child and writes a
 * fixed prefix, then the item's lockSeconds, then an 's' suffix.
 */
package app.match;

import android.view.View;
import android.widget.TextView;

import app.widget.coroutine.broadcast.BroadcastItem;
import chat.util.ops.MessageUtils;
import com.garrerix.android.widget.broadcast.BroadcastListView;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.api.ViewIds;

public final class BroadcastTextUpdater extends Lambda implements Function1 {
    public final BroadcastListView broadcastList;

    public BroadcastTextUpdater(BroadcastListView broadcastListView) {
        super(1);
        this.broadcastList = broadcastListView;
    }

    @Override
    public Object invoke(Object obj) {
        BroadcastItem broadcastItem = (BroadcastItem) obj;
        Intrinsics.checkParameterIsNotNull(broadcastItem, "$receiver");
        View currentShowChildView = broadcastList.getCurrentShowChildView();
        // With no shown child, or no label view inside it, the call does nothing and still returns
        // Unit.
        if (currentShowChildView != null) {
            TextView textView = (TextView) currentShowChildView.findViewById(ViewIds.broadcast_item_lock_text);
            if (textView != null) {
                // Example: lockSeconds 15 produces the prefix followed by "15s".
                StringBuilder sb = MessageUtils.newBuilderFromString("锁屏");
                sb.append(broadcastItem.lockSeconds);
                sb.append('s');
                textView.setText(sb.toString());
            }
        }
        return Unit.INSTANCE;
    }
}
