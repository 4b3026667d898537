/*
 * An Epoxy model for a gift message row, built on GiftMessageModel. Each fluent setter calls
 * onMutation before it writes, so Epoxy can flag a change made after the model was added. addTo
 * adds the model and then records debug validation state, and handlePreBind and handlePostBind
 * check that state around binding. equals and hashCode cover the gift fields and the shared
 * message fields, and they decide whether Epoxy's diff sees the row as changed.
 */
package app.chat.message.model;

import android.view.ViewParent;

public class GiftMessageModel2 extends GiftMessageModel
        implements com.airbnb.epoxy.GeneratedModel, MessageMarker {
  /**
   * No method in this class assigns these four Epoxy listener slots.
   */
  public com.airbnb.epoxy.OnModelBoundListener<GiftMessageModel2, GiftHolder> onModelBoundListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelUnboundListener<GiftMessageModel2, GiftHolder> onModelUnboundListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<GiftMessageModel2, GiftHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<GiftMessageModel2, GiftHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // This model is added to the controller before addWithDebugValidation is called with that same controller.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public GiftMessageModel2 id(long id) {
    // Returns this as GiftMessageModel2 so the setters below stay chainable.
    super.id(id);
    return this;
  }

  /**
   * Empty, so the views keep what bind put in them until the next bind.
   */
  @Override
  public void unbind(GiftHolder holder) {
  }

  @Override
  public GiftHolder createNewHolder(ViewParent parent) {
    return new GiftHolder();
  }

  @Override
  public boolean isOutgoing() {
    // Mirrors pending; toString prints the same flag as isSendByCurrentUser.
    return this.pending;
  }

  /**
   * This is the same as id(long), but it returns MessageMarker so chained setters keep that type.
   */
  public MessageMarker setModelId(long p0) {
    super.id(p0);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof GiftMessageModel2)) return false;
    // The base model must match before any field here is compared.
    if (!super.equals(o)) return false;
    GiftMessageModel2 that = (GiftMessageModel2) o;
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
    if (giftId != null ? !giftId.equals(that.giftId) : that.giftId != null) {
      return false;
    }
    if (giftTitle != null ? !giftTitle.equals(that.giftTitle) : that.giftTitle != null) {
      return false;
    }
    if (gifts != null ? !gifts.equals(that.gifts) : that.gifts != null) {
      return false;
    }
    if (pending != that.pending) {
      return false;
    }
    // onAvatarClick and onLongClick are compared with equals, unlike onRetry below.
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
    // Only presence counts, so replacing one retry function with another does not make two models
    // unequal and is not seen as a change.
    if ((onRetry == null) != (that.onRetry == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked case: with every field here null or false, the result is super.hashCode() times 31 to
    // the 14th power, wrapping on int overflow.
    int result = super.hashCode();
    // The four listener slots always add 0.
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result;
    result = 31 * result + (senderName != null ? senderName.hashCode() : 0);
    result = 31 * result + (giftId != null ? giftId.hashCode() : 0);
    result = 31 * result + (giftTitle != null ? giftTitle.hashCode() : 0);
    result = 31 * result + (gifts != null ? gifts.hashCode() : 0);
    result = 31 * result + (pending ? 1 : 0);
    result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    result = 31 * result + (onLongClick != null ? onLongClick.hashCode() : 0);
    result = 31 * result + (showTime ? 1 : 0);
    result = 31 * result + (sendFailVisible ? 1 : 0);
    // Presence only, matching equals, so equal models keep equal hashes.
    result = 31 * result + (onRetry != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    // handlePostBind and handlePreBind report through validateStateHasNotChangedSinceAdded with
    // different messages. handlePostBind is for a change during the bind call; handlePreBind
    // is for a change between adding the model and binding it.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // The printed labels differ from the field names: senderName shows as image, giftTitle as
    // giftName, gifts as specs, pending as isSendByCurrentUser, showTime as vip and
    // sendFailVisible as showSendFail; no callback is printed.
    return new StringBuilder("GiftMessageModel_{image=")
          .append(senderName).append(", giftId=").append(giftId).append(", giftName=").append(giftTitle).append(", specs=").append(gifts).append(", isSendByCurrentUser=").append(pending).append(", vip=").append(showTime).append(", showSendFail=").append(sendFailVisible).append("}")
      .append(super.toString())
      .toString();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }


    // Fluent setters of the generated model (the row builders call them)
    public GiftMessageModel2 pending(boolean pending) {
        // onMutation runs before the write, so Epoxy's mutation check sees the model before the
        // field changes; each setter below follows the same order.
        onMutation();
        this.pending = pending;
        return this;
    }

    public GiftMessageModel2 showTime(boolean showTime) {
        onMutation();
        this.showTime = showTime;
        return this;
    }

    public GiftMessageModel2 onLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    public GiftMessageModel2 sendFailVisible(boolean sendFailVisible) {
        onMutation();
        this.sendFailVisible = sendFailVisible;
        return this;
    }

    public GiftMessageModel2 onRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        onMutation();
        this.onRetry = onRetry;
        return this;
    }

    public GiftMessageModel2 onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public GiftMessageModel2 senderName(String senderName) {
        onMutation();
        this.senderName = senderName;
        return this;
    }

    public GiftMessageModel2 giftId(String giftId) {
        onMutation();
        this.giftId = giftId;
        return this;
    }

    public GiftMessageModel2 giftTitle(String giftTitle) {
        onMutation();
        this.giftTitle = giftTitle;
        return this;
    }

    /**
     * Stores the caller's list itself, so changing that list later alters what equals and hashCode
     * see without going through onMutation.
     */
    public GiftMessageModel2 gifts(java.util.List<pub.fury.platform.conf.GiftSpec> gifts) {
        onMutation();
        this.gifts = gifts;
        return this;
    }
}
