/*
 * One-argument Kotlin function applied to a RecyclerView that attaches a ScrollListener holding
 * this instance. Through that instance the listener reaches the PartyMsgListPage kept in host.
 */
package app.party.session;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecyclerViewInit extends Lambda<Unit> implements Function1<RecyclerView, Unit> {
    public final PartyMsgListPage host;

    public RecyclerViewInit(PartyMsgListPage host) {
        super(1);
        this.host = host;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(RecyclerView recyclerView) {
        invoke2(recyclerView);
        return Unit.INSTANCE;
    }

    public final void invoke2(RecyclerView receiver) {
        Intrinsics.checkNotNullParameter(receiver, "$receiver");
        // Each call adds another listener, so calling it twice on one list attaches two.
        receiver.addOnScrollListener(new ScrollListener(this));
    }
}
