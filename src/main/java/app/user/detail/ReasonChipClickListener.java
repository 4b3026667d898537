/*
 * Makes the reason chips in the report fragment's flow layout a single choice. Tapping an
 * unselected chip selects it and clears every other chip, while tapping the selected chip changes
 * nothing.
 */
package app.user.detail;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;

import com.nex3z.flowlayout.FlowLayout;

import app.api.ViewIds;

import java.util.Iterator;

public final class ReasonChipClickListener implements View.OnClickListener {
    public final ReportUserFragment owner;

    /**
     * Only the fragment is kept; the string and context arguments are not stored.
     */
    public ReasonChipClickListener(String str, ReportUserFragment reportUserFragment, Context context) {
        this.owner = reportUserFragment;
    }

    @Override
    public final void onClick(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "target");
        // Because this check comes first, a chip can never be deselected by tapping it again.
        if (!view.isSelected()) {
            view.setSelected(!view.isSelected());
            FlowLayout flowLayout = (FlowLayout) this.owner.findViewCached(ViewIds.flowReason);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(flowLayout, "flowReason");
            kotlin.sequences.Sequence children = (kotlin.sequences.Sequence) androidx.core.view.ViewGroupKt.getChildren(flowLayout);
            Iterator it = children.iterator();
            int i = 0;
            // Only the clicked reason stays selected
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                // The index is counted only to detect overflow past the largest int; it does not
                // affect which chips are cleared.
                if (i >= 0) {
                    View view2 = (View) next;
                    if (!kotlin.jvm.internal.Intrinsics.areEqual(view, view2)) {
                        view2.setSelected(false);
                    }
                    i = i2;
                } else {
                    CollectionsKt.throwIndexOverflow();
                    throw null;
                }
            }
        }
    }
}
