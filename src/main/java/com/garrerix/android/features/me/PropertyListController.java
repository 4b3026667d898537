/*
 * Turns a list of property items into one checkable Epoxy row model per item. When a list is set
 * on the controller, Epoxy calls buildModels. That method gives each row its list position as its
 * id and wires the row's click to whatever listener onItemChecked holds at the moment of the
 * click. A null list adds no models.
 */
package com.garrerix.android.features.me;

import com.airbnb.epoxy.TypedEpoxyController;

import app.profile.edit.PropertyItem;
import app.profile.edit.PropertyItemModel;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;

public final class PropertyListController extends TypedEpoxyController<List<PropertyItem>> {
    /**
     * Receives the tapped item. It may stay null, and then clicks do nothing.
     */
    public Function1<? super PropertyItem, Unit> onItemChecked;

    @Override
    public void buildModels(List<PropertyItem> list) {
        if (list == null) return;

        int index = 0;
        for (Object object : list) {
            // Ids follow list position, so the first item gets 0. Past Integer.MAX_VALUE items the
            // counter wraps negative, and the check below throws instead of reusing ids.
            int id = index++;
            if (id < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            {
                PropertyItem item = (PropertyItem) object;
                final PropertyItemModel model = new PropertyItemModel();
                model.setIds(id);
                model.setTitle(item.name);
                model.setChecked(item.checkedStatus);
                model.setOnClick(new Function0<Unit>() {
                    @Override
                    public Unit invoke() {
                        Unit retVal = null;
                        // The listener is read when the row is clicked, not when it is built, so a
                        // listener set after buildModels still receives clicks.
                        final Function1<PropertyItem, Unit> onItemChecked = getOnItemChecked();
                        if (onItemChecked != null) {
                            retVal = onItemChecked.invoke(item);
                        }
                        return Unit.INSTANCE;
                    }
                });
                add(model);
            }
        }
    }

    public final Function1<PropertyItem, Unit> getOnItemChecked() {
        return (Function1<PropertyItem, Unit>) onItemChecked;
    }

    public final void setOnItemChecked(Function1<? super PropertyItem, Unit> function1) {
        onItemChecked = function1;
    }
}
