/*
 * Epoxy holder for the time line. It exposes its TextView through a delegate bound to
 * ViewIds.timeDescTextView.
 */
package app.online.notice;

import app.base.epoxy.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public final class OnlineTimeViewHolder extends KotlinEpoxyHolder {
    // Property metadata handed to the view delegates
    public static final KProperty[] PROPERTIES;
    public final ReadOnlyProperty timeTextView;

    static {
        KProperty[] properties = new KProperty[1];
        // This entry is the metadata that OnlineTimeSubBaseModel passes to timeTextView.getValue.
        properties[0] = Reflection.property1(new PropertyReference1Impl(OnlineTimeViewHolder.class, "timeTextVie", "getTimeTextVie()Landroid/widget/TextView;", 0));
        PROPERTIES = properties;
    }

    public OnlineTimeViewHolder() {
        this.timeTextView = this.bind(ViewIds.timeDescTextView);
    }
}
