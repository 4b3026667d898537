/*
 * An Epoxy model for one row shown in a FeedThumbUpViewHolder, built by a controller through the
 * FeedThumbUpModelBuilder setters. Each setter calls onMutation before storing its value. addTo
 * registers the model and records its state, and the pre- and post-bind checks compare that record
 * with the current state, which is why equals and hashCode cover every value field. bind copies
 * the fields into FeedThumbUpModel before the parent binds the holder.
 */
package app.discover.feeds;

import android.view.ViewParent;

import chat.util.ops.MessageUtils;

public class FeedThumbUpEpoxyModel extends FeedThumbUpModel implements com.airbnb.epoxy.GeneratedModel, FeedThumbUpModelBuilder {
    /**
     * None of the four listener slots is invoked in this class. equals compares only whether each
     * one is set, and hashCode leaves them out.
     */
    public com.airbnb.epoxy.OnModelBoundListener<FeedThumbUpEpoxyModel, FeedThumbUpViewHolder> boundListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelUnboundListener<FeedThumbUpEpoxyModel, FeedThumbUpViewHolder> unboundListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<FeedThumbUpEpoxyModel, FeedThumbUpViewHolder> visibilityChangedListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<FeedThumbUpEpoxyModel, FeedThumbUpViewHolder> visibilityStateChangedListener_epoxyGeneratedModel;

    /**
     * The row's values under the generated model's names (the controller sets them, equals compares them); bind hands
     * them to FeedThumbUpModel's fields, which its views and click listeners read.
     */
    public String imageUrl = "";
    public String countText = "";
    public String statusText = "";
    public boolean isPlaying;
    public long tagId;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onPlayingAction;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onStoppedAction;
    public kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryAction;

    @Override
    public void bind(FeedThumbUpViewHolder holder) {
        // These copies must come before super.bind, which reads the FeedThumbUpModel fields. A
        // value changed after binding reaches the views only on the next bind.
        avatarUrl = imageUrl;
        nickname = countText;
        timeText = statusText;
        hasSaidHi = isPlaying;
        itemId = tagId;
        onChatClick = onPlayingAction;
        onSayHiClick = onStoppedAction;
        onContainerClick = onSecondaryAction;
        super.bind(holder);
    }

    /** EpoxyModel's onMutation() is protected and final: the controller's model.onMutation() resolves to this overload. */
    public void onMutation(Object... none) {
        super.onMutation();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // The order matters: the model is added first, and then Epoxy's debug validation records
        // it so that handlePreBind and handlePostBind can tell whether it changed afterwards.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public FeedThumbUpViewHolder createNewHolder(ViewParent viewParent) {
        return new FeedThumbUpViewHolder();
    }

    @Override
    public void unbind(FeedThumbUpViewHolder holder) {
    }

    public FeedThumbUpModelBuilder setIds(Number[] ids) {
        // Epoxy's id(Number...) combines all the given numbers into the single long id. The result
        // is this same model, typed as the builder.
        super.id(ids);
        return this;
    }

    public FeedThumbUpModelBuilder setTimeDesc(String timeDesc) {
        // onMutation runs before the field changes, so Epoxy can reject a change made after the
        // model was added. A null timeDesc then throws before statusText is touched.
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeDesc, "<set-?>");
        this.statusText = timeDesc;
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FeedThumbUpEpoxyModel)) {
            return false;
        }
        // The parent's equality must hold before any of the generated fields are checked.
        if (!super.equals(obj)) {
            return false;
        }
        FeedThumbUpEpoxyModel other = (FeedThumbUpEpoxyModel) obj;
        // Unless each listener slot is set on both models or on neither, the two are unequal,
        // whatever their other fields hold.
        if (((this.boundListener_epoxyGeneratedModel == null) == (other.boundListener_epoxyGeneratedModel == null)) && ((this.unboundListener_epoxyGeneratedModel == null) == (other.unboundListener_epoxyGeneratedModel == null)) && ((this.visibilityChangedListener_epoxyGeneratedModel == null) == (other.visibilityChangedListener_epoxyGeneratedModel == null)) && ((this.visibilityStateChangedListener_epoxyGeneratedModel == null) == (other.visibilityStateChangedListener_epoxyGeneratedModel == null))) {
            String imageUrl = this.imageUrl;
            // This is a null-safe string comparison: two nulls count as equal, and a null never
            // equals a string.
            if (imageUrl != null ? !imageUrl.equals(other.imageUrl) : other.imageUrl != null) {
                return false;
            }
            String countText = this.countText;
            if (countText != null ? !countText.equals(other.countText) : other.countText != null) {
                return false;
            }
            String statusText = this.statusText;
            if (statusText != null ? !statusText.equals(other.statusText) : other.statusText != null) {
                return false;
            }
            if (this.isPlaying != other.isPlaying) {
                return false;
            }
            if (this.tagId != other.tagId) {
                return false;
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> onPlayingAction = this.onPlayingAction;
            // Function values compare by their own equals, which is identity unless their class
            // overrides it, so two separately created lambdas make the models unequal.
            if (onPlayingAction != null ? !onPlayingAction.equals(other.onPlayingAction) : other.onPlayingAction != null) {
                return false;
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> onStoppedAction = this.onStoppedAction;
            if (onStoppedAction != null ? !onStoppedAction.equals(other.onStoppedAction) : other.onStoppedAction != null) {
                return false;
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryAction = this.onSecondaryAction;
            if (onSecondaryAction != null ? !onSecondaryAction.equals(other.onSecondaryAction) : other.onSecondaryAction != null) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Fields are hashed in the same order that equals checks them, so equal models hash alike.
        // The four + 0 terms keep the places of the listener slots without adding anything.
        int hashCode = super.hashCode() * 31;
        String imageUrl = this.imageUrl;
        int result = (((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (imageUrl != null ? imageUrl.hashCode() : 0)) * 31;
        String countText = this.countText;
        result = (result + (countText != null ? countText.hashCode() : 0)) * 31;
        String statusText = this.statusText;
        result = ((result + (statusText != null ? statusText.hashCode() : 0)) * 31 + (this.isPlaying ? 1 : 0)) * 31;
        long tagId = this.tagId;
        kotlin.jvm.functions.Function0<kotlin.Unit> onPlayingAction = this.onPlayingAction;
        // The long is folded into an int by xoring its two halves. For example, tagId 4294967297
        // has 1 in both its high and low words and folds to 0.
        result = ((result + (int) (tagId ^ (tagId >>> 32))) * 31 + (onPlayingAction != null ? onPlayingAction.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> onStoppedAction = this.onStoppedAction;
        result = (result + (onStoppedAction != null ? onStoppedAction.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> onSecondaryAction = this.onSecondaryAction;
        return result + (onSecondaryAction != null ? onSecondaryAction.hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // After binding, Epoxy compares the current hashCode with the one recorded at addTo and
        // throws with this message if bind changed any covered value.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Prints the five scalar values under the labels given here, followed by the parent's
        // text. The action functions are left out.
        StringBuilder builder = MessageUtils.newStringBuilder("FeedThumbUpEpoxyModel_{avatarUrl=");
        builder.append(this.imageUrl);
        builder.append(", nickname=");
        builder.append(this.countText);
        builder.append(", timeDesc=");
        builder.append(this.statusText);
        builder.append(", canStartChat=");
        builder.append(this.isPlaying);
        builder.append(", userId=");
        builder.append(this.tagId);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        // The same check runs before binding, so a model changed between addTo and binding fails
        // here with this message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
