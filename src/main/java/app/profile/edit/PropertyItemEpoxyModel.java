/*
 * Epoxy model for one selectable property row. bind copies title and checkedStatus into the
 * holder's views and installs a PropertyItemClickListener that runs onClick. The three public
 * fields are read on every bind, so changes to them show only after the next bind.
 */
package app.profile.edit;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class PropertyItemEpoxyModel extends EpoxyModelWithHolder<PropertyItemHolder> {
    public boolean checkedStatus;
    public Function0<Unit> onClick;
    public String title = "";

    @Override
    public void bind(PropertyItemHolder propertyItemHolder) {
        Intrinsics.checkNotNullParameter(propertyItemHolder, "holder");
        propertyItemHolder.getTitleTextView().setText(this.title);
        // Checked rows show the check icon (0 is VISIBLE) and use the accent title color.
        // Unchecked rows use 4, INVISIBLE, which hides the icon but keeps its space so the title
        // does not shift.
        if (this.checkedStatus) {
            ((ImageView) propertyItemHolder.checkedIcon.getValue(propertyItemHolder, PropertyItemHolder.propertyDelegates[0])).setVisibility(0);
            propertyItemHolder.getTitleTextView().setTextColor(Color.parseColor("#FF3479"));
        } else {
            ((ImageView) propertyItemHolder.checkedIcon.getValue(propertyItemHolder, PropertyItemHolder.propertyDelegates[0])).setVisibility(4);
            propertyItemHolder.getTitleTextView().setTextColor(Color.parseColor("#333333"));
        }
        View view = (View) propertyItemHolder.itemContainerView.getValue(propertyItemHolder, PropertyItemHolder.propertyDelegates[2]);
        // The container view may be null, in which case the row gets no click handler. Otherwise
        // each bind replaces any earlier listener with a new one that locks the row for 500 ms.
        if (view != null) {
            view.setOnClickListener(new PropertyItemClickListener(view, true, view, 500, this));
        }
    }

    // Layout resource of the item.
    @Override
    public int getDefaultLayout() {
        return 2131558695;
    }
}
