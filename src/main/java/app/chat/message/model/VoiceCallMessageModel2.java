/*
 * An Epoxy model for a voice call message row, built on VoiceCallMessageModel. Its fluent setters
 * call onMutation before each write so that Epoxy can flag changes to a model that was already
 * added. addTo adds the model and records debug validation state, which handlePreBind and
 * handlePostBind then check around the bind. equals and hashCode cover the call fields and the
 * shared message fields, and Epoxy's diff uses them to judge whether a row changed.
 */
package app.chat.message.model;

import android.view.ViewParent;

public class VoiceCallMessageModel2 extends VoiceCallMessageModel
        implements com.airbnb.epoxy.GeneratedModel, VoiceCallMessageModelBuilder {
  /**
   * None of these four Epoxy listener slots is assigned by any method in this class.
   */
  public com.airbnb.epoxy.OnModelBoundListener<VoiceCallMessageModel2, VoiceCallHolder> onModelBoundListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelUnboundListener<VoiceCallMessageModel2, VoiceCallHolder> onModelUnboundListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<VoiceCallMessageModel2, VoiceCallHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<VoiceCallMessageModel2, VoiceCallHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // This model is added to the controller before addWithDebugValidation is called with that same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public VoiceCallMessageModel2 id(long id) {
    // Returns this as VoiceCallMessageModel2 so the setters below can be chained.
    super.id(id);
    return this;
  }

  /**
   * Left empty, so the views keep their bound content until the next bind.
   */
  @Override
  public void unbind(VoiceCallHolder holder) {
  }

  @Override
  public VoiceCallHolder createNewHolder(ViewParent parent) {
    return new VoiceCallHolder();
  }

  @Override
  public boolean isOutgoing() {
    // Taken straight from pending; toString prints that flag as isSendByCurrentUser.
    return this.pending;
  }

  /**
   * This is the same as id(long), but it returns the builder type so chained calls keep it.
   */
  public VoiceCallMessageModelBuilder setModelId(long p0) {
    // VoiceCallMessageModelBuilder declares no methods, so further chained calls need a cast back
    // to the concrete type.
    super.id(p0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof VoiceCallMessageModel2)) return false;
    // Base model state must match before any call field is compared.
    if (!super.equals(o)) return false;
    VoiceCallMessageModel2 that = (VoiceCallMessageModel2) o;
    // The listeners of this model are never set, so only the other side is checked.
    if (that.onModelBoundListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (that.onModelUnboundListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (that.onModelVisibilityChangedListener_epoxyGeneratedModel != null) {
      return false;
    }
    if (senderName != null ? !senderName.equals(that.senderName) : that.senderName != null) {
      return false;
    }
    if (callStateText != null ? !callStateText.equals(that.callStateText) : that.callStateText != null) {
      return false;
    }
    if (titleText != null ? !titleText.equals(that.titleText) : that.titleText != null) {
      return false;
    }
    // onCallClick, onAvatarClick and onLongClick are compared with equals, not by presence.
    if (onCallClick != null ? !onCallClick.equals(that.onCallClick) : that.onCallClick != null) {
      return false;
    }
    if (pending != that.pending) {
      return false;
    }
    if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
      return false;
    }
    if (onLongClick != null ? !onLongClick.equals(that.onLongClick) : that.onLongClick != null) {
      return false;
    }
    if (showTime != that.showTime) {
      return false;
    }
    if (sendFailVisible != that.sendFailVisible) {
      return false;
    }
    // Only presence counts here, so replacing one retry function with another is not a change.
    if ((onRetry == null) != (that.onRetry == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with every field here null or false, the result is super.hashCode() multiplied
    // by 31 fourteen times, wrapping on int overflow.
    int result = super.hashCode();
    // The four listener slots always add 0.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (senderName != null ? senderName.hashCode() : 0);
    result = 31 * result + (callStateText != null ? callStateText.hashCode() : 0);
    result = 31 * result + (titleText != null ? titleText.hashCode() : 0);
    result = 31 * result + (onCallClick != null ? onCallClick.hashCode() : 0);
    result = 31 * result + (pending ? 1 : 0);
    result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    result = 31 * result + (onLongClick != null ? onLongClick.hashCode() : 0);
    result = 31 * result + (showTime ? 1 : 0);
    result = 31 * result + (sendFailVisible ? 1 : 0);
    // Presence only, as in equals, so equal models hash the same.
    result = 31 * result + (onRetry != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // handlePostBind and handlePreBind report through validateStateHasNotChangedSinceAdded with
    // different messages: handlePostBind during bind, handlePreBind between adding and
    // binding.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // The printed labels differ from the field names: senderName shows as userImage, callStateText
    // as status, titleText as titleStr, pending as isSendByCurrentUser, showTime as vip and
    // sendFailVisible as showSendFail; no callback is printed.
    return new StringBuilder("VoiceCallMessageModel_{userImage=")
          .append(senderName).append(", status=").append(callStateText).append(", titleStr=").append(titleText).append(", isSendByCurrentUser=").append(pending).append(", vip=").append(showTime).append(", showSendFail=").append(sendFailVisible).append("}")
      .append(super.toString())
      .toString();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

    /**
     * Does the same as id(long) and returns the same type.
     */
    public VoiceCallMessageModel2 withId(long id) {
        super.id(id);
        return this;
    }

    // Fluent setters of the generated model (the row builders call them)
    public VoiceCallMessageModel2 pending(boolean pending) {
        // onMutation comes before the write, so Epoxy's mutation check sees the model unchanged;
        // every setter below keeps that order.
        onMutation();
        this.pending = pending;
        return this;
    }

    public VoiceCallMessageModel2 showTime(boolean showTime) {
        onMutation();
        this.showTime = showTime;
        return this;
    }

    public VoiceCallMessageModel2 onLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    public VoiceCallMessageModel2 sendFailVisible(boolean sendFailVisible) {
        onMutation();
        this.sendFailVisible = sendFailVisible;
        return this;
    }

    public VoiceCallMessageModel2 onRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        onMutation();
        this.onRetry = onRetry;
        return this;
    }

    public VoiceCallMessageModel2 onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public VoiceCallMessageModel2 senderName(String senderName) {
        onMutation();
        this.senderName = senderName;
        return this;
    }

    public VoiceCallMessageModel2 titleText(String titleText) {
        onMutation();
        this.titleText = titleText;
        return this;
    }

    public VoiceCallMessageModel2 callStateText(String callStateText) {
        onMutation();
        this.callStateText = callStateText;
        return this;
    }

    /**
     * Compared with equals in equals and hashed with hashCode, so a new function instance counts
     * as a change.
     */
    public VoiceCallMessageModel2 onCallClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onCallClick) {
        onMutation();
        this.onCallClick = onCallClick;
        return this;
    }
}
