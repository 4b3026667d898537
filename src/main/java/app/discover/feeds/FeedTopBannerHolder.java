/*
 * Banner holder that gets one ReadOnlyProperty delegate per view id from BaseViewHolder.bind.
 * viewProperties supplies the KProperty passed to each delegate's getValue. getViewFlipper reads
 * the third delegate with the third array entry.
 */
package app.discover.feeds;

import android.widget.ViewFlipper;

import app.drawable.viewholder.BaseViewHolder;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public final class FeedTopBannerHolder extends BaseViewHolder {
    /**
     * The entries follow the delegates' order; index 2 must stay in step with viewFlipper.
     */
    public static final KProperty[] viewProperties = {
            Reflection.property1(new PropertyReference1Impl(FeedTopBannerHolder.class, "item", "getItem()Landroid/view/View;", 0)),
            Reflection.property1(new PropertyReference1Impl(FeedTopBannerHolder.class, "rectangle", "getRectangle()Landroid/view/View;", 0)),
            Reflection.property1(new PropertyReference1Impl(FeedTopBannerHolder.class, "viewflipper", "getViewflipper()Landroid/widget/ViewFlipper;", 0))};

    public final ReadOnlyProperty item = bind(ViewIds.item);
    public final ReadOnlyProperty rectangle = bind(ViewIds.rectangle);
    public final ReadOnlyProperty viewFlipper = bind(ViewIds.viewflipper);

    public final ViewFlipper getViewFlipper() {
        // Casts the delegate's value, so the view with this id must be a ViewFlipper.
        return (ViewFlipper) this.viewFlipper.getValue(this, viewProperties[2]);
    }
}
