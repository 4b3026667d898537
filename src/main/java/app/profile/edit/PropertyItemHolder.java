/*
 * Epoxy view holder for a property row. It binds three views lazily by id: a check icon, a title
 * text and the row container, each through a read-only delegate from bindView.
 */
package app.profile.edit;

import android.widget.TextView;

import app.drawable.viewholder.BaseViewHolder;

import chat.util.ops.MessageUtils;

import kotlin.properties.ReadOnlyProperty;
import app.api.ViewIds;

public final class PropertyItemHolder extends BaseViewHolder {
    /**
     * Property descriptors in the same order as the delegate fields. Index 1 must stay the
     * titleTextView entry, because getTitleTextView passes it to its delegate.
     */
    public static final kotlin.reflect.KProperty[] propertyDelegates = {MessageUtils.createProperty(PropertyItemHolder.class, "checkedIcon", "getCheckedIcon()Landroid/widget/ImageView;", 0), MessageUtils.createProperty(PropertyItemHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0), MessageUtils.createProperty(PropertyItemHolder.class, "itemContainerView", "getItemContainerView()Landroid/view/View;", 0)};
    public final ReadOnlyProperty checkedIcon;
    public final ReadOnlyProperty titleTextView;
    public final ReadOnlyProperty itemContainerView;

    public PropertyItemHolder() {
        this.checkedIcon = bindView(ViewIds.checkedView);
        this.titleTextView = bindView(ViewIds.titleTextView);
        this.itemContainerView = bindView(ViewIds.propertyItemView);
    }

    /**
     * Resolves the view through the bindView delegate; among the three bound views, only the title
     * has a getter here.
     */
    public final TextView getTitleTextView() {
        return (TextView) this.titleTextView.getValue(this, propertyDelegates[1]);
    }
}
