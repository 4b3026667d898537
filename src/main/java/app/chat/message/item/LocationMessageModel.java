/*
 * Epoxy model for a location message, using the holder of ImageDetailMessageModel. addTo copies
 * mapImageUrl into detailImage before the model is added, so the map picture is what the row shows
 * and what the add-time state check records. equals, hashCode and toString cover the row's fields
 * so Epoxy's diffing can tell changed rows apart. The pre- and post-bind hooks check that the
 * model did not change after it was added or while it was binding.
 */
package app.chat.message.item;

import android.view.ViewParent;

public class LocationMessageModel
    extends ImageDetailMessageModel implements com.airbnb.epoxy.GeneratedModel, ImageModelMarker {
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<LocationMessageModel, ImageDetailMessageModel.ImageDetailMessageHolder> onVisibilityChangedListener;
    public com.airbnb.epoxy.OnModelBoundListener<LocationMessageModel, ImageDetailMessageModel.ImageDetailMessageHolder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<LocationMessageModel, ImageDetailMessageModel.ImageDetailMessageHolder> onUnboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<LocationMessageModel, ImageDetailMessageModel.ImageDetailMessageHolder> onVisibilityStateChangedListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Assigning before adding matters: Epoxy records the model's hashCode when it is added,
        // and hashCode includes detailImage, so a later change would fail
        // validateStateHasNotChangedSinceAdded.
        detailImage = mapImageUrl;
        super.addTo(controller);
        // Registers the model with debug validation so the bind hooks below can compare its
        // current state with its state at add time.
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public ImageDetailMessageModel.ImageDetailMessageHolder createNewHolder(ViewParent parent) {
        return new ImageDetailMessageModel.ImageDetailMessageHolder();
    }

    @Override
    public void unbind(ImageDetailMessageModel.ImageDetailMessageHolder holder) {
        ImageDetailMessageModel.ImageDetailMessageHolder messageHolder =
                holder;
    }

    @Override
    public boolean isMine() {
        // isMine is answered from the isMe flag, which equals and hashCode also compare, so a
        // change of side counts as a model change.
        return isMe();
    }

    public boolean isMe() {
        return isMe;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof LocationMessageModel)) {
            return false;
        }
        // super.equals runs the base model's own comparison first; only then are this type's
        // fields checked.
        if (!super.equals(o)) {
            return false;
        }
        LocationMessageModel that = (LocationMessageModel) o;
        // If any of the four listeners is set on one model but not on the other, the two are
        // unequal.
        if ((onBoundListener == null) != (that.onBoundListener == null)) {
            return false;
        }
        if ((onUnboundListener == null) != (that.onUnboundListener == null)) {
            return false;
        }
        if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Strings compare by content, with null matching only null. The click callbacks further
        // down use their own equals, which for a Kotlin lambda is identity, so a newly created
        // callback makes the models differ.
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) {
            return false;
        }
        if (detailImage != null ? !detailImage.equals(that.detailImage) : that.detailImage != null) {
            return false;
        }
        if (isMe != that.isMe) {
            return false;
        }
        if (isVip != that.isVip) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (sex != that.sex) {
            return false;
        }
        if (age != that.age) {
            return false;
        }
        if (showAuthIcon != that.showAuthIcon) {
            return false;
        }
        if (showSendFail != that.showSendFail) {
            return false;
        }
        // The send-fail callback, like the lifecycle listeners, counts only as set or unset.
        if ((onSendFailClick == null) != (that.onSendFailClick == null)) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
            return false;
        }
        if (onAvatarLongClick != null ? !onAvatarLongClick.equals(that.onAvatarLongClick)
                : that.onAvatarLongClick != null) {
            return false;
        }
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
            return false;
        }
        if (onItemLongClick != null ? !onItemLongClick.equals(that.onItemLongClick) : that.onItemLongClick != null) {
            return false;
        }
        return true;
    }

    /**
     * Same as id(long), but typed as ImageModelMarker so calls can chain.
     */
    public ImageModelMarker setIdCompat(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Same fields as equals, mixed with the factor 31 in int arithmetic that wraps on
        // overflow; presence-only fields add 0 or 1, so equal models hash alike.
        int result = super.hashCode() * 31;
        // the listener attributes always contribute 0
        result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (desc != null ? desc.hashCode() : 0)) * 31;
        // Example: with isMe true and isVip false, this step adds 1*31*31 = 961 on top of the
        // detailImage term before the next multiply.
        result = (((result + (detailImage != null ? detailImage.hashCode() : 0)) * 31 + (isMe ? 1 : 0)) * 31
                + (isVip ? 1 : 0)) * 31;
        result = ((((((result + (nickname != null ? nickname.hashCode() : 0)) * 31 + sex) * 31 + age) * 31
                + (showAuthIcon ? 1 : 0)) * 31 + (showSendFail ? 1 : 0)) * 31 + (onSendFailClick != null ? 1 : 0)) * 31;
        result = (result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        result = (result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0)) * 31;
        result = (result + (onAvatarLongClick != null ? onAvatarLongClick.hashCode() : 0)) * 31;
        result = (result + (onItemClick != null ? onItemClick.hashCode() : 0)) * 31;
        return result + (onItemLongClick != null ? onItemLongClick.hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        ImageDetailMessageModel.ImageDetailMessageHolder messageHolder =
                (ImageDetailMessageModel.ImageDetailMessageHolder) holder;
        // Runs after Epoxy binds the holder; if hashCode now differs from the add-time value,
        // validation reports the change at this position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Debug text lists the row fields after the TTUILocation_ prefix, followed by the base
        // model's own toString.
        return new StringBuilder("TTUILocation_{desc=").append(desc).append(", detailImage=").append(detailImage)
                .append(", isMe=").append(isMe).append(", vip=").append(isVip).append(", nickname=").append(nickname)
                .append(", sex=").append(sex).append(", age=").append(age).append(", showAuthIcon=")
                .append(showAuthIcon).append(", showSendFail=").append(showSendFail).append(", avatarUrl=")
                .append(avatarUrl).append("}").append(super.toString()).toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        ImageDetailMessageModel.ImageDetailMessageHolder messageHolder =
                (ImageDetailMessageModel.ImageDetailMessageHolder) holder;
        // Runs before binding and reports a model that was edited after it was added to the
        // controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
