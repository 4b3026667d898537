/*
 * A lambda applied to the message RecyclerView as its receiver. It scrolls to the end and then
 * clears the page's loading flag, ending the delayed first-load scroll that ScrollToBottomTask
 * started.
 */
package app.party.session;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ScrollToBottomAction extends Lambda implements Function1 {
    public final ScrollToBottomTask task;

    public ScrollToBottomAction(ScrollToBottomTask task) {
        super(1);
        this.task = task;
    }

    @Override
    public Object invoke(Object obj) {
        RecyclerView recyclerView = (RecyclerView) obj;
        Intrinsics.checkNotNullParameter(recyclerView, "$receiver");
        // Integer.MAX_VALUE is a distance no list reaches, so the scroll goes as far down as the
        // content allows.
        recyclerView.scrollBy(0, Integer.MAX_VALUE);
        // Clearing loading after the scroll keeps a later target scroll from cancelling a job that
        // has already finished.
        this.task.observer.page.loading = false;
        return Unit.INSTANCE;
    }
}
