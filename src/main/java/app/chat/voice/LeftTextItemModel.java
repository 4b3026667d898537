/*
 * Provides an Epoxy model for the left text row. It adds no state to BaseAvatarItemModel, so
 * binding is the inherited avatar load. It supplies holder creation, id setters that return this,
 * equality and hashing. It also checks, before and after bind, that the model was not changed
 * after being added to the controller.
 */
package app.chat.voice;

import android.view.ViewParent;

/**
 * Left text row model with no fields of its own. Equality rests on the superclass and on whether
 * each model has listeners set.
 */
public class LeftTextItemModel extends BaseAvatarItemModel implements com.airbnb.epoxy.GeneratedModel, LeftTextItemModelBuilder {
    public com.airbnb.epoxy.OnModelBoundListener<LeftTextItemModel, LeftTextHolder> boundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<LeftTextItemModel, LeftTextHolder> unboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<LeftTextItemModel, LeftTextHolder> visibilityChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<LeftTextItemModel, LeftTextHolder> visibilityStateChangedListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Registers with the controller first, then hands the same controller to addWithDebugValidation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Returns this so builder calls chain; the superclass stores the id.
        super.id(id);
        return this;
    }

    @Override
    public LeftTextHolder createNewHolder(ViewParent parent) {
        // Each call makes a new holder, and the parent is not consulted.
        return new LeftTextHolder();
    }

    @Override
    public void unbind(LeftTextHolder qVar) {
        LeftTextHolder holder = qVar;
    }

    /**
     * Delegates to id(CharSequence) and returns this, so the builder type chains.
     */
    public LeftTextItemModel id(CharSequence sequence) {
        super.id(sequence);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LeftTextItemModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        LeftTextItemModel builder = (LeftTextItemModel) obj;
        // Listeners only take part through whether each model has one.
        if ((boundListener == null) != (builder.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (builder.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (builder.visibilityChangedListener == null)) {
            return false;
        }
        return (visibilityStateChangedListener == null) == (builder.visibilityStateChangedListener == null);
    }

    @Override
    public int hashCode() {
        // Each listener slot adds 0, so the result is super.hashCode() times 31 to the fourth
        // power, wrapping on overflow; a super hash of 1 gives 923521. Leaving listener presence
        // out still keeps equal models at equal hashes.
        return (((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0;
    }

    @Override
    public void handlePostBind(Object obj, int i2) {
        LeftTextHolder holder = (LeftTextHolder) obj;
        // Runs after binding at position i2 and reports this message if the model's state differs
        // from what it was when added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public String toString() {
        return "LeftTextItemModel_{}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder owner, Object obj, int i2) {
        LeftTextHolder holder = (LeftTextHolder) obj;
        // Makes the same check as handlePostBind, before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }
}
