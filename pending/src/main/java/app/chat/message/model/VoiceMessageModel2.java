/*
 * Epoxy model for voice message rows, built on VoiceMessageModel. It adds listener slots, fluent
 * setters, value-based equals and hashCode, and bind-time state checks. Setters call onMutation
 * before writing, so Epoxy can reject changes once the model is in a controller. addTo arms debug
 * validation, and handlePreBind and handlePostBind compare against the state recorded then. equals
 * and hashCode agree on the fields they use. The listeners, onMessageClick and onRetry count only
 * by presence, so swapping those callbacks does not cause a rebind, while changes to playing,
 * played, pending or showTime do.
 */
package app.chat.message.model;

import android.view.ViewParent;

public class VoiceMessageModel2 extends VoiceMessageModel implements com.airbnb.epoxy.GeneratedModel, VoiceMessageMarker {
    /**
     * These listener slots take part only in equality, by presence; this class never calls them.
     */
    public com.airbnb.epoxy.OnModelBoundListener<VoiceMessageModel2, VoiceMessageModel.VoiceMessageHolder> onBoundListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelUnboundListener<VoiceMessageModel2, VoiceMessageModel.VoiceMessageHolder> onUnboundListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<VoiceMessageModel2, VoiceMessageModel.VoiceMessageHolder> onVisibilityStateChangedListener_Epoxy_GeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<VoiceMessageModel2, VoiceMessageModel.VoiceMessageHolder> onVisibilityChangedListener_Epoxy_GeneratedModel;

    public VoiceMessageModel2() {
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        super.addTo(controller);
        // With debug validation enabled, Epoxy records the model's hash here for the bind checks.
        addWithDebugValidation(controller);
    }

    @Override
    public VoiceMessageModel.VoiceMessageHolder createNewHolder(ViewParent parent) {
        return new VoiceMessageModel.VoiceMessageHolder();
    }

    @Override
    public void unbind(VoiceMessageModel.VoiceMessageHolder holder) {
    }

    /**
     * A row is outgoing when it was sent by the current user.
     */
    @Override
    public boolean isOutgoing() {
        return isSendByCurrentUser;
    }

    /**
     * Narrows the return type for chaining; withId below does the same thing.
     */
    public VoiceMessageModel2 id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof VoiceMessageModel2)) return false;
        if (!super.equals(o)) return false;
        VoiceMessageModel2 that = (VoiceMessageModel2) o;
        // Listeners count only by presence on both models.
        if ((onBoundListener_Epoxy_GeneratedModel == null) != (that.onBoundListener_Epoxy_GeneratedModel == null)) return false;
        if ((onUnboundListener_Epoxy_GeneratedModel == null) != (that.onUnboundListener_Epoxy_GeneratedModel == null)) return false;
        if ((onVisibilityStateChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityStateChangedListener_Epoxy_GeneratedModel == null)) return false;
        if ((onVisibilityChangedListener_Epoxy_GeneratedModel == null) != (that.onVisibilityChangedListener_Epoxy_GeneratedModel == null)) return false;
        // image and avatarUrl are both compared, as are length and durationSeconds; of these, only
        // avatarUrl and durationSeconds have setters in this class.
        if (image != null ? !image.equals(that.image) : that.image != null) return false;
        if (length != null ? !length.equals(that.length) : that.length != null) return false;
        if (playing != that.playing) return false;
        if (hasRead != that.hasRead) return false;
        // onMessageClick counts only by presence, so a new click callback on an otherwise
        // unchanged row does not rebind it.
        if ((onMessageClick == null) != (that.onMessageClick == null)) return false;
        if (isSendByCurrentUser != that.isSendByCurrentUser) return false;
        // onAvatarClick and onLongClick use their own equals, so a different function object makes
        // the models unequal unless that object's equals matches.
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) return false;
        if (onLongClick != null ? !onLongClick.equals(that.onLongClick) : that.onLongClick != null) return false;
        if (vip != that.vip) return false;
        if (showSendFail != that.showSendFail) return false;
        if ((onRetry == null) != (that.onRetry == null)) return false;
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) return false;
        if (durationSeconds != null ? !durationSeconds.equals(that.durationSeconds) : that.durationSeconds != null) return false;
        if (played != that.played) return false;
        if (pending != that.pending) return false;
        if (showTime != that.showTime) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (image != null ? image.hashCode() : 0);
        result = 31 * result + (length != null ? length.hashCode() : 0);
        // This constant term has no counterpart in equals; it shifts the running hash but is tied
        // to no field.
        result = 31 * result + 0;
        result = 31 * result + (playing ? 1 : 0);
        result = 31 * result + (hasRead ? 1 : 0);
        // Presence-only fields add 1 or 0, in step with the presence checks in equals.
        result = 31 * result + (onMessageClick != null ? 1 : 0);
        result = 31 * result + (isSendByCurrentUser ? 1 : 0);
        result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
        result = 31 * result + (onLongClick != null ? onLongClick.hashCode() : 0);
        result = 31 * result + (vip ? 1 : 0);
        result = 31 * result + (showSendFail ? 1 : 0);
        result = 31 * result + (onRetry != null ? 1 : 0);
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (durationSeconds != null ? durationSeconds.hashCode() : 0);
        result = 31 * result + (played ? 1 : 0);
        result = 31 * result + (pending ? 1 : 0);
        result = 31 * result + (showTime ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // messageId is always printed as null; avatarUrl, durationSeconds, played, pending and
        // showTime are not printed.
        return new StringBuilder("VoiceMessageModel_{image=").append(image).append(", length=").append(length)
                .append(", messageId=").append((Object) null).append(", playing=").append(playing)
                .append(", hasRead=").append(hasRead).append(", isSendByCurrentUser=").append(isSendByCurrentUser)
                .append(", vip=").append(vip).append(", showSendFail=").append(showSendFail).append("}")
                .append(super.toString()).toString();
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

    public VoiceMessageModel2 withId(long id) {
        super.id(id);
        return this;
    }

    // Fluent setters of the generated model (the row builders call them)
    public VoiceMessageModel2 pending(boolean pending) {
        // onMutation comes first, so Epoxy can reject the change before the field is written.
        onMutation();
        this.pending = pending;
        return this;
    }

    public VoiceMessageModel2 showTime(boolean showTime) {
        onMutation();
        this.showTime = showTime;
        return this;
    }

    public VoiceMessageModel2 onLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    public VoiceMessageModel2 sendFailVisible(boolean sendFailVisible) {
        onMutation();
        this.sendFailVisible = sendFailVisible;
        return this;
    }

    public VoiceMessageModel2 onRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        onMutation();
        this.onRetry = onRetry;
        return this;
    }

    public VoiceMessageModel2 onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public VoiceMessageModel2 avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    /**
     * The value is boxed, so null is allowed, and equals and hashCode handle null.
     */
    public VoiceMessageModel2 durationSeconds(Integer durationSeconds) {
        onMutation();
        this.durationSeconds = durationSeconds;
        return this;
    }

    public VoiceMessageModel2 played(boolean played) {
        onMutation();
        this.played = played;
        return this;
    }

    /**
     * playing and played both feed equals and hashCode, so toggling either one rebinds the row.
     */
    public VoiceMessageModel2 playing(boolean playing) {
        onMutation();
        this.playing = playing;
        return this;
    }

    /**
     * Only whether it is set counts in equals, so replacing it alone does not rebind the row.
     */
    public VoiceMessageModel2 onMessageClick(kotlin.jvm.functions.Function0<kotlin.Unit> onMessageClick) {
        onMutation();
        this.onMessageClick = onMessageClick;
        return this;
    }
}
