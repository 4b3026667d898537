/*
 * Given a BroadcastItem, writes a fixed text followed by its lockSeconds and an 's' into the lock
 * label of whichever child the BroadcastListView is showing right now. If no child is shown or
 * that child lacks the label, nothing changes.
 */
package app.session.chat2;

import android.view.View;
import android.widget.TextView;

import app.widget.coroutine.broadcast.BroadcastItem;

import com.garrerix.android.widget.broadcast.BroadcastListView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.api.ViewIds;

public final class BroadcastTextUpdater extends Lambda implements Function1 {
    public final BroadcastListView $this_run;

    public BroadcastTextUpdater(BroadcastListView $receiver) {
        super(1);
        this.$this_run = $receiver;
    }

    @Override
    public Object invoke(Object o) {
        BroadcastItem $receiver = (BroadcastItem) o;
        TextView textView = null;
        View currentShowChildView = this.$this_run.getCurrentShowChildView();
        if (currentShowChildView != null) {
            textView = (TextView) currentShowChildView.findViewById(ViewIds.broadcast_item_lock_text);
        }
        if (textView != null) {
            // The text is built by concatenation, so a lockSeconds of 5 makes the label end in 5s.
            textView.setText("\u9501\u5c4f" + $receiver.lockSeconds + 's');
        }
        return Unit.INSTANCE;
    }
}
