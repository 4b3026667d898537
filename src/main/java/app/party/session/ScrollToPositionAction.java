/*
 * A lambda applied to the message RecyclerView as its receiver. It reads the item count of the
 * page's adapter and smooth-scrolls to the position equal to that count.
 */
package app.party.session;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import app.debug.DebugFlags;
import chat.util.ops.MessageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionAction extends Lambda implements Function1 {
    public final ScrollParams params;

    public ScrollToPositionAction(ScrollParams scrollParams) {
        super(1);
        this.params = scrollParams;
    }

    @Override
    public Object invoke(Object obj) {
        int i;
        RecyclerView recyclerView = (RecyclerView) obj;
        Intrinsics.checkNotNullParameter(recyclerView, "$receiver");
        // A missing adapter counts as 0 items, so the list is asked to scroll to position 0. With
        // 12 items, position 12 is passed.
        RecyclerView.Adapter adapter = PartyMsgListPage.adapterOf(this.params.page);
        if (adapter != null) {
            i = adapter.getItemCount();
        } else {
            i = 0;
        }
        if (DebugFlags.debug) {
            String concatInt = MessageUtils.concatInt("scroll to position ", i);
            if (concatInt != null) {
                Log.d("IMVM/P/MSG", concatInt.toString());
            }
        }
        recyclerView.smoothScrollToPosition(i);
        return Unit.INSTANCE;
    }
}
