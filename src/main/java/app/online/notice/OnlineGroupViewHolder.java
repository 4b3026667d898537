/*
 * Epoxy holder for the group item. It exposes the nested RecyclerView through a delegate that bind
 * returns for ViewIds.groupRecycler.
 */
package app.online.notice;

import app.base.epoxy.KotlinEpoxyHolder;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public final class OnlineGroupViewHolder extends KotlinEpoxyHolder {
    // Property metadata handed to the view delegates
    public static final KProperty[] PROPERTIES;
    /**
     * Read as groupRecycler.getValue(holder, PROPERTIES[0]), which is how OnlineGroupBaseModel
     * reaches the RecyclerView.
     */
    public final ReadOnlyProperty groupRecycler;

    static {
        KProperty[] properties = new KProperty[1];
        properties[0] = Reflection.property1(new PropertyReference1Impl(OnlineGroupViewHolder.class, "groupRecycler", "getGroupRecycler()Landroidx/recyclerview/widget/RecyclerView;", 0));
        PROPERTIES = properties;
    }

    public OnlineGroupViewHolder() {
        this.groupRecycler = this.bind(ViewIds.groupRecycler);
    }
}
