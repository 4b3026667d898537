/*
 * Concrete Epoxy model for image message rows, built on BaseImageMessageModel. Row-building code
 * fills it through fluent setters. Each setter calls onMutation before it assigns, so Epoxy can
 * reject changes after the model joins a controller. equals and hashCode drive Epoxy's diffing:
 * equals covers the data fields and flags, while hashCode leaves out pending, showTime and
 * sendFailVisible, which still keeps equal models hashing alike. addTo arms debug checks, and
 * handlePreBind and handlePostBind use them to catch changes made after adding or during bind.
 */
package app.chat.message.model;

import android.view.View;
import android.view.ViewParent;

public class ImageMessageModel extends BaseImageMessageModel implements com.airbnb.epoxy.GeneratedModel, ImageMessageMarker {
    /**
     * The four listener slots take part only in equality, by presence; this class never calls
     * them.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ImageMessageModel, ImageMessageHolder> onBoundListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelUnboundListener<ImageMessageModel, ImageMessageHolder> onUnboundListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ImageMessageModel, ImageMessageHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ImageMessageModel, ImageMessageHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

    public ImageMessageModel() {
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // With debug validation enabled, Epoxy records the hash at this point for the bind checks
        // below.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public ImageMessageHolder createNewHolder(ViewParent parent) {
        return new ImageMessageHolder();
    }

    @Override
    public void unbind(ImageMessageHolder holder) {
    }

    /**
     * Outgoing rows are those sent by the current user, the same flag that picks the rounded
     * corner in bind.
     */
    @Override
    public boolean isOutgoing() {
        return this.isSendByCurrentUser;
    }

    /**
     * id and withId both set the Epoxy id and return this for chaining; they differ only in name.
     */
    public ImageMessageModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ImageMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ImageMessageModel imageMessageModel = (ImageMessageModel) obj;
        // Listeners are compared only by presence.
        if ((this.onBoundListener_Epoxy_GeneratedModel == null) != (imageMessageModel.onBoundListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((this.onUnboundListener_Epoxy_GeneratedModel == null) != (imageMessageModel.onUnboundListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (imageMessageModel.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (imageMessageModel.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) {
            return false;
        }
        String imageValue = this.image;
        // image is the avatar URL and message is the picture URL, as set by avatarUrl and imageUrl
        // below.
        if (imageValue == null ? imageMessageModel.image != null : !imageValue.equals(imageMessageModel.image)) {
            return false;
        }
        String messageValue = this.message;
        if (messageValue == null ? imageMessageModel.message != null : !messageValue.equals(imageMessageModel.message)) {
            return false;
        }
        // Pixel size counts because bind derives the view's size from it.
        if (this.imgHeight != imageMessageModel.imgHeight || this.imgWidth != imageMessageModel.imgWidth) {
            return false;
        }
        // Function fields use their own equals, so replacing a callback with another object makes
        // the models unequal unless that object's equals matches.
        kotlin.jvm.functions.Function1<? super View, kotlin.Unit> contentClick = this.onContentClickListener;
        if (contentClick == null ? imageMessageModel.onContentClickListener != null : !contentClick.equals(imageMessageModel.onContentClickListener)) {
            return false;
        }
        if (this.isSendByCurrentUser != imageMessageModel.isSendByCurrentUser) {
            return false;
        }
        kotlin.jvm.functions.Function1<? super View, kotlin.Unit> avatarClick = this.onAvatarClick;
        if (avatarClick == null ? imageMessageModel.onAvatarClick != null : !avatarClick.equals(imageMessageModel.onAvatarClick)) {
            return false;
        }
        kotlin.jvm.functions.Function1<? super View, Boolean> longClick = this.onLongClick;
        if (longClick == null ? imageMessageModel.onLongClick != null : !longClick.equals(imageMessageModel.onLongClick)) {
            return false;
        }
        if (this.vip != imageMessageModel.vip) {
            return false;
        }
        if (this.showSendFail != imageMessageModel.showSendFail) {
            return false;
        }
        // These three flags count in equals but not in hashCode, so changing one makes the models
        // unequal while the hash stays the same.
        if (this.pending != imageMessageModel.pending || this.showTime != imageMessageModel.showTime || this.sendFailVisible != imageMessageModel.sendFailVisible) {
            return false;
        }
        // onRetry counts only by presence.
        if ((this.onRetry == null) != (imageMessageModel.onRetry == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Uses the usual 31-multiplier fold written inline; int overflow wraps around as normal
        // Java arithmetic.
        int hashCode = super.hashCode() * 31;
        String imageValue = this.image;
        int i = 0;
        // The four +0 steps hold the listener slots' places, followed by the avatar URL.
        int withImage = (((((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + 0) * 31) + (imageValue != null ? imageValue.hashCode() : 0)) * 31;
        String messageValue = this.message;
        // Adds the picture URL and then the raw height and width.
        int withSize = (((((withImage + (messageValue != null ? messageValue.hashCode() : 0)) * 31) + this.imgHeight) * 31) + this.imgWidth) * 31;
        kotlin.jvm.functions.Function1<? super View, kotlin.Unit> contentClick = this.onContentClickListener;
        int withContentClick = (((withSize + (contentClick != null ? contentClick.hashCode() : 0)) * 31) + (this.isSendByCurrentUser ? 1 : 0)) * 31;
        kotlin.jvm.functions.Function1<? super View, kotlin.Unit> avatarClick = this.onAvatarClick;
        int withAvatarClick = (withContentClick + (avatarClick != null ? avatarClick.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function1<? super View, Boolean> longClick = this.onLongClick;
        if (longClick != null) {
            i = longClick.hashCode();
        }
        // Ends with vip, showSendFail, and 1 or 0 for whether onRetry is set.
        return ((((((withAvatarClick + i) * 31) + (this.vip ? 1 : 0)) * 31) + (this.showSendFail ? 1 : 0)) * 31) + (this.onRetry != null ? 1 : 0);
    }

    @Override
    public String toString() {
        // Prints the URLs, the size and the main flags, then the base toString; callbacks and the
        // pending, showTime and sendFailVisible flags are not printed.
        StringBuilder sb = new StringBuilder("ImageMessageModel_{image=");
        sb.append(this.image);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", imgHeight=");
        sb.append(this.imgHeight);
        sb.append(", imgWidth=");
        sb.append(this.imgWidth);
        sb.append(", isSendByCurrentUser=");
        sb.append(this.isSendByCurrentUser);
        sb.append(", vip=");
        sb.append(this.vip);
        sb.append(", showSendFail=");
        sb.append(this.showSendFail);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePostBind(Object object, int position) {
        // Throws, when debug validation is on, if bind changed the model's hash.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder, Object object, int position) {
        // The same check before binding, catching changes made after the model was added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public ImageMessageModel withId(long id) {
        super.id(id);
        return this;
    }

    // Fluent setters of the generated model (the row builders call them)
    public ImageMessageModel pending(boolean pending) {
        // onMutation comes before the write, so a model already added to a controller is rejected
        // before its field changes.
        onMutation();
        this.pending = pending;
        return this;
    }

    public ImageMessageModel showTime(boolean showTime) {
        onMutation();
        this.showTime = showTime;
        return this;
    }

    public ImageMessageModel onLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    public ImageMessageModel sendFailVisible(boolean sendFailVisible) {
        onMutation();
        this.sendFailVisible = sendFailVisible;
        return this;
    }

    public ImageMessageModel onRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        onMutation();
        this.onRetry = onRetry;
        return this;
    }

    public ImageMessageModel onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    /**
     * Stores the avatar URL in image, which bind hands to the sender avatar.
     */
    public ImageMessageModel avatarUrl(String image) {
        onMutation();
        this.image = image;
        return this;
    }

    /**
     * Stores the picture URL in message, which bind loads into the picture view with Glide.
     */
    public ImageMessageModel imageUrl(String message) {
        onMutation();
        this.message = message;
        return this;
    }

    /**
     * A value of 0 in either dimension makes bind skip view sizing.
     */
    public ImageMessageModel imageHeight(int imgHeight) {
        onMutation();
        this.imgHeight = imgHeight;
        return this;
    }

    public ImageMessageModel imageWidth(int imgWidth) {
        onMutation();
        this.imgWidth = imgWidth;
        return this;
    }

    /**
     * The callback receives the tapped picture view.
     */
    public ImageMessageModel onContentClickListener(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onContentClickListener) {
        onMutation();
        this.onContentClickListener = onContentClickListener;
        return this;
    }
}
