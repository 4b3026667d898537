/*
 * Epoxy model for a plain text message, built on BaseTextMessageModel and its TextMessageHolder.
 * Setters call onMutation before changing a field and return the model as a TextMessageBuilder so
 * calls can chain. equals and hashCode cover the text, title, profile and avatar fields so Epoxy's
 * diffing rebinds a row when one of them changes. The pre- and post-bind hooks check that the
 * model was not edited after it was added or during binding.
 */
package app.chat.message.item;

import android.view.ViewParent;

public class TextMessageModel
        extends BaseTextMessageModel implements com.airbnb.epoxy.GeneratedModel, TextMessageBuilder {
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TextMessageModel, BaseTextMessageModel.TextMessageHolder> onVisibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<TextMessageModel, BaseTextMessageModel.TextMessageHolder> onVisibilityChangedListener;
    public com.airbnb.epoxy.OnModelBoundListener<TextMessageModel, BaseTextMessageModel.TextMessageHolder> onBoundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TextMessageModel, BaseTextMessageModel.TextMessageHolder> onUnboundListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Unlike LocationMessageModel, nothing is copied before adding, so the hash recorded at
        // add time is of the fields exactly as set.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public BaseTextMessageModel.TextMessageHolder createNewHolder(ViewParent parent) {
        // A fresh holder for each created view; its bindViews later looks up the message, title
        // and send-fail views.
        return new BaseTextMessageModel.TextMessageHolder();
    }

    @Override
    public void unbind(BaseTextMessageModel.TextMessageHolder holder) {
        BaseTextMessageModel.TextMessageHolder messageHolder = holder;
    }

    @Override
    public boolean isMine() {
        // Which side the row sits on follows the isMe flag, which is also part of equals and
        // hashCode.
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
        if (!(o instanceof TextMessageModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TextMessageModel that = (TextMessageModel) o;
        // Only the presence of each listener counts, on both models alike.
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
        // A null text equals only another null text, so an empty text and a null text differ.
        if (text != null ? !text.equals(that.text) : that.text != null) {
            return false;
        }
        // messageClickListener uses its own equals; for a Kotlin lambda that is identity, so
        // passing a new lambda on each build makes every rebuilt model differ and rebind.
        if (messageClickListener != null ? !messageClickListener.equals(that.messageClickListener)
                : that.messageClickListener != null) {
            return false;
        }
        if (showTitle != that.showTitle) {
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
        // onSendFailClick counts only as set or unset, unlike the avatar and item callbacks below.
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
        if (onItemLongClick != null ? !onItemLongClick.equals(that.onItemLongClick) : that.onItemLongClick != null) {
            return false;
        }
        if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
            return false;
        }
        return true;
    }

    /**
     * Same as id(long), but typed as TextMessageBuilder so builder calls can chain.
     */
    public TextMessageBuilder setIdCompat(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Follows equals field by field in a 31-based int sum that wraps on overflow, so equal
        // models get equal hashes.
        int result = super.hashCode() * 31;
        // the listener attributes and the unused color attribute always contribute 0
        result = ((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (text != null ? text.hashCode() : 0)) * 31
                + 0) * 31;
        // Booleans add 1 or 0; for example, showTitle true adds 1*31*31*31 = 29791 to this step.
        result = ((((result + (messageClickListener != null ? messageClickListener.hashCode() : 0)) * 31
                + (showTitle ? 1 : 0)) * 31 + (isMe ? 1 : 0)) * 31 + (isVip ? 1 : 0)) * 31;
        result = ((((((result + (nickname != null ? nickname.hashCode() : 0)) * 31 + sex) * 31 + age) * 31
                + (showAuthIcon ? 1 : 0)) * 31 + (showSendFail ? 1 : 0)) * 31 + (onSendFailClick != null ? 1 : 0)) * 31;
        result = (result + (avatarUrl != null ? avatarUrl.hashCode() : 0)) * 31;
        result = (result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0)) * 31;
        result = (result + (onAvatarLongClick != null ? onAvatarLongClick.hashCode() : 0)) * 31;
        result = (result + (onItemLongClick != null ? onItemLongClick.hashCode() : 0)) * 31;
        return result + (onItemClick != null ? onItemClick.hashCode() : 0);
    }

    /**
     * onMutation() is called before the field changes, as in setText. Returns this for chaining.
     */
    public TextMessageBuilder setAvatarUrl(String avatarUrl) {
        // onMutation lets Epoxy reject an edit to a model already added to a controller before the
        // field changes.
        onMutation();
        super.updateAvatarUrl(avatarUrl);
        return this;
    }

    /**
     * Chains like setAvatarUrl; the new text is shown and scanned for links at the next bind.
     */
    public TextMessageBuilder setText(String text) {
        onMutation();
        this.text = text;
        return this;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        BaseTextMessageModel.TextMessageHolder messageHolder = (BaseTextMessageModel.TextMessageHolder) holder;
        // After binding, reports a model whose hashCode changed during the bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // colorInt is always printed as null, and the base model's toString follows the closing
        // brace.
        return new StringBuilder("TTUIText_{textMessage=").append(text).append(", colorInt=").append((Object) null)
                .append(", showTitleOrNot=").append(showTitle).append(", isMe=").append(isMe).append(", vip=")
                .append(isVip).append(", nickname=").append(nickname).append(", sex=").append(sex).append(", age=")
                .append(age).append(", showAuthIcon=").append(showAuthIcon).append(", showSendFail=")
                .append(showSendFail).append(", avatarUrl=").append(avatarUrl).append("}").append(super.toString())
                .toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        BaseTextMessageModel.TextMessageHolder messageHolder = (BaseTextMessageModel.TextMessageHolder) holder;
        // Before binding, reports a model that was edited after it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
