/*
 * Sets a SmartRefreshLayout's visibility from a captured list: the layout is shown when the list
 * has items and gone when it is empty.
 */
package app.videobg;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class EmptyStateVisibilityLambda extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
    public final List $items;

    @Override
    public Unit invoke(SmartRefreshLayout srl) {
        SmartRefreshLayout $receiver = srl;
        Intrinsics.checkNotNullParameter($receiver, "$receiver");
        // isEmpty() ^ true negates the check. 0 is View.VISIBLE and 8 is View.GONE, so an empty
        // list removes the layout from the layout pass.
        $receiver.setVisibility(this.$items.isEmpty() ^ true ? 0 : 8);
        return Unit.INSTANCE;
    }

    public EmptyStateVisibilityLambda(List items) {
        super(1);
        this.$items = items;
    }
}
