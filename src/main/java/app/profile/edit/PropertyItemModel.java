/*
 * Epoxy model for a property row. Builder setters record title, checked state and click action on
 * the PropertyItemEpoxyModel fields, and Epoxy binds the model to a PropertyItemHolder. The
 * onMutation call in each setter, together with the pre- and post-bind checks, lets Epoxy detect a
 * model that changed after being added or while being bound. equals and hashCode cover title,
 * checkedStatus and onClick on top of the superclass state, which is how Epoxy decides whether a
 * row needs rebinding.
 */
package app.profile.edit;

import android.view.ViewParent;

import chat.util.ops.MessageUtils;

import kotlin.jvm.functions.Function0;

public class PropertyItemModel extends PropertyItemEpoxyModel implements com.airbnb.epoxy.GeneratedModel, PropertyItemModelBuilder {
    /**
     * No builder method here sets these listener fields; in hashCode each one adds only a constant
     * 0.
     */
    public com.airbnb.epoxy.OnModelBoundListener<PropertyItemModel, PropertyItemHolder> onBindListener;
    public com.airbnb.epoxy.OnModelUnboundListener<PropertyItemModel, PropertyItemHolder> onUnbindListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<PropertyItemModel, PropertyItemHolder> onVisibilityListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<PropertyItemModel, PropertyItemHolder> onVisibilityStateChangedListener;

    @Override
    public PropertyItemModelBuilder setChecked(boolean checkedStatus) {
        // Every setter calls onMutation() before writing its field. New setters should keep that order.
        onMutation();
        this.checkedStatus = checkedStatus;
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        // The model adds itself to the controller before addWithDebugValidation runs with the same controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public PropertyItemHolder createNewHolder(ViewParent viewParent) {
        return new PropertyItemHolder();
    }

    @Override
    public void unbind(PropertyItemHolder holder) {
        PropertyItemHolder propertyItemHolder = holder;
    }

    @Override
    public PropertyItemModelBuilder setIds(Number... numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PropertyItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        PropertyItemModel propertyItemModel = (PropertyItemModel) obj;
        if (1 != (propertyItemModel.onBindListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (propertyItemModel.onUnbindListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (propertyItemModel.onVisibilityListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (propertyItemModel.onVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        String str = this.title;
        if (str != null ? !str.equals(propertyItemModel.title) : propertyItemModel.title != null) {
            return false;
        }
        if (this.checkedStatus != propertyItemModel.checkedStatus) {
            return false;
        }
        Function0 onClick = this.onClick;
        if (onClick != null ? !onClick.equals(propertyItemModel.onClick) : propertyItemModel.onClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A chain using the multiplier 31, with a 0 slot for each listener. A null title or
        // onClick adds 0, and checkedStatus adds 1 when true and 0 when false.
        int hashCode = super.hashCode() * 31;
        String str = this.title;
        int i = ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31
                + (this.checkedStatus ? 1 : 0)) * 31;
        Function0 onClick = this.onClick;
        return i + (onClick != null ? onClick.hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object holder, int i) {
        PropertyItemHolder propertyItemHolder = (PropertyItemHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public PropertyItemModelBuilder setOnClick(Function0 function0) {
        onMutation();
        this.onClick = function0;
        return this;
    }

    @Override
    public String toString() {
        return MessageUtils.newBuilderFromString("PropertyItemEpoxyModel_{title=").append(this.title).append(", checkedStatus=").append(this.checkedStatus).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public PropertyItemModelBuilder setTitle(String title) {
        onMutation();
        // The mutation check runs first, then a null title is rejected by checkNotNullParameter
        // before the field changes.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(title, "<set-?>");
        this.title = title;
        return this;
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
        PropertyItemHolder propertyItemHolder = (PropertyItemHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
