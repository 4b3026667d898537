/*
 * Epoxy model for a hi message row. It adds bound, unbound and visibility listener slots,
 * value-based equals and hashCode, and debug checks around binding to the HiMessageModel base. The
 * controller diffs rows with equals and hashCode, so a field can only trigger a rebind if it
 * appears in both; listeners and onRetry count only by whether they are set. addTo registers the
 * model with the controller and then arms Epoxy's debug validation. handlePreBind and
 * handlePostBind then check that the model state has not changed since it was added.
 */
package app.chat.message.model;

import android.view.ViewParent;

public class HiMessageModel2 extends HiMessageModel implements com.airbnb.epoxy.GeneratedModel, HiMessageModel2Builder {
    /**
     * These listener slots are kept for equality only; this class compares them by presence and
     * never calls them.
     */
    public com.airbnb.epoxy.OnModelBoundListener<HiMessageModel2, HiMessageModel.HiMessageHolder> onBoundListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelUnboundListener<HiMessageModel2, HiMessageModel.HiMessageHolder> onUnboundListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<HiMessageModel2, HiMessageModel.HiMessageHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<HiMessageModel2, HiMessageModel.HiMessageHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

    public HiMessageModel2() {
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // When the controller has debug validation on, Epoxy records the model's hash here, so
        // later mutation can be detected.
        addWithDebugValidation(controller);
    }

    @Override
    public HiMessageModel.HiMessageHolder createNewHolder(ViewParent parent) {
        return new HiMessageModel.HiMessageHolder();
    }

    @Override
    public void unbind(HiMessageModel.HiMessageHolder holder) {
    }

    /**
     * A row is outgoing when it was sent by the current user.
     */
    @Override
    public boolean isOutgoing() {
        return isSendByCurrentUser;
    }

    /**
     * Narrows the return type so that id can be chained with this class's methods.
     */
    public HiMessageModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof HiMessageModel2)) return false;
        if (!super.equals(o)) return false;
        HiMessageModel2 that = (HiMessageModel2) o;
        // Listeners count only by presence on both models.
        if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) return false;
        if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) return false;
        // Text, image URL, nickname and the flags are compared by value. onAvatarClick and
        // onLongClick use their own equals, so a different function object makes the models
        // unequal unless that object's equals says otherwise.
        if (textMessage != null ? !textMessage.equals(that.textMessage) : that.textMessage != null) return false;
        if (imageUrl != null ? !imageUrl.equals(that.imageUrl) : that.imageUrl != null) return false;
        if (userNickname != null ? !userNickname.equals(that.userNickname) : that.userNickname != null) return false;
        if (isSendByCurrentUser != that.isSendByCurrentUser) return false;
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) return false;
        if (onLongClick != null ? !onLongClick.equals(that.onLongClick) : that.onLongClick != null) return false;
        if (vip != that.vip) return false;
        if (showSendFail != that.showSendFail) return false;
        // onRetry counts only by presence, so swapping one retry callback for another does not
        // cause a rebind.
        if ((onRetry == null) != (that.onRetry == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero terms hold the listener slots' places without using their values, so
        // models that differ only in which listener object is set still hash alike.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (textMessage != null ? textMessage.hashCode() : 0);
        result = 31 * result + (imageUrl != null ? imageUrl.hashCode() : 0);
        result = 31 * result + (userNickname != null ? userNickname.hashCode() : 0);
        result = 31 * result + (isSendByCurrentUser ? 1 : 0);
        result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
        result = 31 * result + (onLongClick != null ? onLongClick.hashCode() : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (showSendFail ? 1 : 0);
        // Presence-only fields add 1 or 0, matching their presence checks in equals.
        result = 31 * result + (onRetry != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Prints the data fields and then the base toString; callbacks are left out.
        return new StringBuilder("HiMessageModel_{textMessage=").append(textMessage).append(", imageUrl=").append(imageUrl)
                .append(", userNickname=").append(userNickname).append(", isSendByCurrentUser=")
                .append(isSendByCurrentUser).append(", vip=").append(vip).append(", showSendFail=")
                .append(showSendFail).append("}").append(super.toString()).toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Epoxy compares the current hash with the one recorded in addTo and throws if bind
        // changed the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        // Runs the same check before binding, catching changes made between adding the model and
        // binding it.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
