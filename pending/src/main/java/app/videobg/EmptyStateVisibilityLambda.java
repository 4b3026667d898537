package app.videobg;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import h0.Unit;
import h0.t.c.Function1;
import h0.t.d.Intrinsics;
import h0.t.d.Lambda;

import java.util.List;

public final class EmptyStateVisibilityLambda extends Lambda implements Function1<SmartRefreshLayout, Unit> {
    public final List $items;

    @Override
    public Unit invoke(SmartRefreshLayout srl) {
        SmartRefreshLayout $receiver = srl;
        Intrinsics.e($receiver, "$receiver");
        // The layout is visible (0) when there are items and gone (8) when the list is empty. The
        // stored list is read at call time.
        $receiver.setVisibility(this.$items.isEmpty() ^ true ? 0 : 8);
        return Unit.INSTANCE;
    }

    public EmptyStateVisibilityLambda(List items) {
        super(1);
        this.$items = items;
    }
}
