package app.user.detail;

import kotlin.collections.CollectionsKt;
import android.content.Context;
import android.view.View;

import com.nex3z.flowlayout.FlowLayout;

import app.api.ViewIds;

import java.util.Iterator;

public final class ReasonChipClickListener implements View.OnClickListener {
    public final ReportUserFragment owner;

    public ReasonChipClickListener(String str, ReportUserFragment reportUserFragment, Context context) {
        this.owner = reportUserFragment;
    }

    @Override
    public final void onClick(View view) {
        h0.t.d.k.d(view, "target");
        // Tapping a chip that is already selected does nothing, so a reason cannot be cleared by
        // tapping it again.
        if (!view.isSelected()) {
            view.setSelected(!view.isSelected());
            FlowLayout flowLayout = (FlowLayout) this.owner.findViewCached(ViewIds.flowReason);
            h0.t.d.k.d(flowLayout, "flowReason");
            b0.h.m.y children = (b0.h.m.y) b0.b.k.l.e_2.E(flowLayout);
            Iterator it = children.iterator();
            int i = 0;
            // Only the clicked reason stays selected
            while (it.hasNext()) {
                Object next = it.next();
                int i2 = i + 1;
                if (i >= 0) {
                    View view2 = (View) next;
                    // Every other chip in flowReason is deselected, including chips that were
                    // selected earlier.
                    if (!h0.t.d.k.a(view, view2)) {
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
