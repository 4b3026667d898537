/*
 * Concrete Epoxy model for the empty-message placeholder. It adds itself to a controller with
 * debug validation and creates a fresh PlaceholderHolder for each view. Its equality and hash let
 * Epoxy decide whether the row changed. Before and during bind it checks that its state still
 * matches what was recorded at add time.
 */
package app.chat.message.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import chat.util.ops.MessageUtils;

public class EmptyMessageModel extends BaseEmptyMessageModel implements GeneratedModel<PlaceholderHolder>, EmptyMessageBuilder {
    /**
     * Listener slots: equals compares only whether each one is set, never the listener objects
     * themselves.
     */
    public OnModelBoundListener<EmptyMessageModel, PlaceholderHolder> boundListener;
    public OnModelUnboundListener<EmptyMessageModel, PlaceholderHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<EmptyMessageModel, PlaceholderHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<EmptyMessageModel, PlaceholderHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // Registering first and then recording state means the pre- and post-bind checks compare
        // against the model as it was when added.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    @Override
    public PlaceholderHolder createNewHolder(ViewParent viewParent) {
        return new PlaceholderHolder();
    }

    @Override
    public void unbind(PlaceholderHolder placeholderHolder) {
    }

    /**
     * Does the same as id(long), but the return type is the builder interface so chained calls
     * stay on EmptyMessageBuilder.
     */
    public EmptyMessageBuilder setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof EmptyMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        EmptyMessageModel emptyMessageModel = (EmptyMessageModel) obj;
        // A listener present on only one of the two models makes the result false.
        if ((this.boundListener == null) != (emptyMessageModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (emptyMessageModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (emptyMessageModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (emptyMessageModel.visibilityListener == null)) {
            return false;
        }
        // messageId is the only data field compared, so two models with null ids and the same
        // listener presence are equal.
        String str = this.messageId;
        String str2 = emptyMessageModel.messageId;
        return str == null ? str2 == null : str.equals(str2);
    }

    @Override
    public int hashCode() {
        // The four listener slots always add 0, so presence differences that equals detects leave
        // the hash unchanged, and equal models still hash alike. With super hash h and a null
        // messageId the result is h·31^5, wrapping on int overflow.
        int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        String str = this.messageId;
        return hashCode + (str != null ? str.hashCode() : 0);
    }

    @Override
    public void handlePostBind(PlaceholderHolder placeholderHolder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PlaceholderHolder placeholderHolder, int i) {
        // Throws if the hash now differs from the one recorded when the model was added, i.e. the
        // model was mutated after adding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return MessageUtils.newBuilderFromString("EmptyEpoxyView_{messageId=").append(this.messageId).append("}").append(super.toString()).toString();
    }
}
