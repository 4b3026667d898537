/*
 * Epoxy model for a name-card row built on the image message model. addTo copies the card's avatar
 * URL and click handler into the image fields and then registers the model, and the pre- and
 * post-bind hooks check that its state still matches what it was when added. equals and hashCode
 * compare the content fields, but only the presence of the listeners and of the send-fail action,
 * so they decide when Epoxy rebinds a row.
 */
package app.chat.message.item;

import android.view.ViewParent;

public class TtuiNameCard extends ImageMessageModel implements com.airbnb.epoxy.GeneratedModel, NameCardBuilder {

    /**
     * These four listeners count only by whether they are null, and this class never calls them.
     */
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<TtuiNameCard, ImageMessageHolder> visibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelBoundListener<TtuiNameCard, ImageMessageHolder> boundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TtuiNameCard, ImageMessageHolder> unboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TtuiNameCard, ImageMessageHolder> visibilityChangedListener;

    public TtuiNameCard() {
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Copied before registration so the hashCode recorded when the model is added already
        // includes them; assigning imageUrl or onItemClick later would trip the bind-time check.
        imageUrl = cardAvatarUrl;
        onItemClick = onCardClick;
        // The model is registered with the controller before addWithDebugValidation is called with it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public ImageMessageHolder createNewHolder(ViewParent parent) {
        return new ImageMessageHolder();
    }

    @Override
    public void unbind(ImageMessageHolder holder) {
        // Nothing is reset when the row is unbound.
        ImageMessageHolder imageMessageHolder = holder;
    }

    @Override
    public boolean isMine() {
        // TtuiBase.bindSendFail tests this method, not the isMine field, so isMe is what decides
        // whether the failure marker can show.
        return isMe;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TtuiNameCard)) return false;
        // Parent fields are compared first, and a mismatch there ends the check early.
        if (!super.equals(o)) return false;
        TtuiNameCard that = (TtuiNameCard) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if (desc != null ? !desc.equals(that.desc) : that.desc != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null)
            return false;
        if (isMe != that.isMe) return false;
        if (isVip != that.isVip) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (sex != that.sex) return false;
        if (age != that.age) return false;
        if (showAuthIcon != that.showAuthIcon) return false;
        if (showSendFail != that.showSendFail) return false;
        // Only presence counts for sendFailAction, while the click callbacks below go through
        // their own equals.
        if ((sendFailAction == null) != (that.sendFailAction == null)) return false;
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)
            return false;
        if (onAvatarLongClick != null ? !onAvatarLongClick.equals(that.onAvatarLongClick) : that.onAvatarLongClick != null)
            return false;
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null)
            return false;
        if (onItemLongClick != null ? !onItemLongClick.equals(that.onItemLongClick) : that.onItemLongClick != null)
            return false;
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null)
            return false;
        return true;
    }

    /**
     * Same as id(long), but typed as NameCardBuilder for chaining.
     */
    public NameCardBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // These zero terms stand for the four listeners; equals compares those listeners only by
        // nullness, so a constant keeps equal models with equal hashes.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (desc != null ? desc.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (isVip ? 1 : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (showAuthIcon ? 1 : 0);
        result = 31 * result + (showSendFail ? 1 : 0);
        // Hashes 1 or 0 to match equals, which checks only whether sendFailAction is set.
        result = 31 * result + (sendFailAction != null ? 1 : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (onAvatarLongClick != null ? onAvatarLongClick.hashCode() : 0);
        result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
        result = 31 * result + (onItemLongClick != null ? onItemLongClick.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(Object o, int position) {
        ImageMessageHolder holder = (ImageMessageHolder) o;
        // Runs after bind with the adapter position. The message passed to
        // validateStateHasNotChangedSinceAdded names a change made
        // during the bind call.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Labels differ from field names: desc is printed as userDesc and imageUrl as
        // messageImage.
        return "TTUINameCard_{" +
                "userDesc=" + desc +
                ", messageImage=" + imageUrl +
                ", isMe=" + isMe +
                ", vip=" + isVip +
                ", nickname=" + nickname +
                ", sex=" + sex +
                ", age=" + age +
                ", showAuthIcon=" + showAuthIcon +
                ", showSendFail=" + showSendFail +
                ", avatarUrl=" + avatarUrl +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, Object o, int position) {
        ImageMessageHolder holder = (ImageMessageHolder) o;
        // Compares the current state with the one recorded by addWithDebugValidation, catching
        // edits made after addTo but before bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

}
