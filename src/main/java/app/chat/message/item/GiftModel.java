/*
 * Epoxy model for a gift row built on GiftSendModel, adding optional bound, unbound and visibility
 * listeners and Epoxy's debug checks. addTo first copies the builder-facing values into the fields
 * GiftSendModel reads, then adds the model. handlePreBind and handlePostBind then check that the
 * model's state still matches what it was when added. equals and hashCode decide whether Epoxy
 * treats two versions of the row as the same, so a change in any field they cover makes the row
 * rebind.
 */
package app.chat.message.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class GiftModel extends GiftSendModel
    implements GeneratedModel<GiftSendModel.GiftSendHolder>, GiftBuilder {
  public OnModelBoundListener<GiftModel, GiftSendModel.GiftSendHolder> boundListener_Epoxy_Internal;
  public OnModelUnboundListener<GiftModel, GiftSendModel.GiftSendHolder> unboundListener_Epoxy_Internal;
  public OnModelVisibilityStateChangedListener<GiftModel, GiftSendModel.GiftSendHolder> visibilityStateChangedListener_Epoxy_Internal;
  public OnModelVisibilityChangedListener<GiftModel, GiftSendModel.GiftSendHolder> visibilityChangedListener_Epoxy_Internal;

  @Override
  public void addTo(EpoxyController controller) {
    // The chained assignments fill two fields from one builder value; for example giftSpecs ends
    // up in both specs and gifts. These copies come before super.addTo so that the add-time state,
    // which the later validation compares against, already holds them.
    gifts = specs = giftSpecs;
    giftCount = giftNum;
    targetName = receiveGiftUserName = receiverName;
    sendGiftUserSexIsMan = senderIsMale;
    onGiftClick = onSendGift = onGiftCallback;
    onSendGiftAgain = onSendAgain = onGiftRequestCallback;
    vip = isVip;
    super.addTo(controller);
    // Epoxy's debug validation, called once the copied values are in place so its record of the
    // model includes them.
    addWithDebugValidation(controller);
  }

  @Override
  public GiftModel id(long id) {
    // Returns GiftModel rather than the base type so chained calls keep the concrete class.
    super.id(id);
    return this;
  }

  /**
   * Left empty, so neither GiftSendModel's unbind nor unboundListener_Epoxy_Internal runs when the
   * row is unbound.
   */
  @Override
  public void unbind(GiftSendModel.GiftSendHolder holder) {
  }

  @Override
  public GiftSendModel.GiftSendHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; the holder gets its views later through bindView.
    return new GiftSendModel.GiftSendHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final GiftSendModel.GiftSendHolder object, final int position) {
    // Throws with this message if a field that hashCode covers changed after addTo, catching edits
    // made once the model was handed to the controller.
    validateStateHasNotChangedSinceAdded(
        "The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public boolean isMine() {
    return isMe;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof GiftModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    GiftModel that = (GiftModel) o;
    // The four listeners count only by whether they are set, so replacing one set listener with
    // another does not make two models differ.
    if ((boundListener_Epoxy_Internal == null) != (that.boundListener_Epoxy_Internal == null)) {
      return false;
    }
    if ((unboundListener_Epoxy_Internal == null) != (that.unboundListener_Epoxy_Internal == null)) {
      return false;
    }
    if ((visibilityChangedListener_Epoxy_Internal == null) != (that.visibilityChangedListener_Epoxy_Internal == null)) {
      return false;
    }
    if ((visibilityStateChangedListener_Epoxy_Internal == null) != (that.visibilityStateChangedListener_Epoxy_Internal == null)) {
      return false;
    }
    if (giftId != null ? !giftId.equals(that.giftId) : that.giftId != null) {
      return false;
    }
    if (specs != null ? !specs.equals(that.specs) : that.specs != null) {
      return false;
    }
    // onSendGift, onSendAgain and onAvatarLongClick are compared with equals. sendFailAction,
    // onItemClick and onAvatarClick below count only by being null or not, so a new onItemClick
    // lambda alone leaves the models equal and the row is not rebound for it.
    if (onSendGift != null ? !onSendGift.equals(that.onSendGift) : that.onSendGift != null) {
      return false;
    }
    if (receiveGiftUserName != null ? !receiveGiftUserName.equals(that.receiveGiftUserName) : that.receiveGiftUserName != null) {
      return false;
    }
    if (sendGiftUserSexIsMan != that.sendGiftUserSexIsMan) {
      return false;
    }
    if (giftCount != that.giftCount) {
      return false;
    }
    if (canShowSendButton != that.canShowSendButton) {
      return false;
    }
    if (onSendAgain != null ? !onSendAgain.equals(that.onSendAgain) : that.onSendAgain != null) {
      return false;
    }
    if (isMe != that.isMe) {
      return false;
    }
    if (vip != that.vip) {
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
    if ((sendFailAction == null) != (that.sendFailAction == null)) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if ((onAvatarClick == null) != (that.onAvatarClick == null)) {
      return false;
    }
    if (onAvatarLongClick != null ? !onAvatarLongClick.equals(that.onAvatarLongClick) : that.onAvatarLongClick != null) {
      return false;
    }
    return true;
  }

  /**
   * Builder-interface form of id; it sets the same id but returns GiftBuilder for callers that
   * hold the interface.
   */
  public GiftBuilder withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field for field, with the same presence-only rule for listeners and those
    // callbacks, so equal models get equal hashes. Each step is 31·result + term, and a true
    // boolean or a set listener adds 1; for example, result 5 followed by vip true gives 31·5 + 1
    // = 156.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (giftId != null ? giftId.hashCode() : 0);
    result = 31 * result + (specs != null ? specs.hashCode() : 0);
    result = 31 * result + (onSendGift != null ? onSendGift.hashCode() : 0);
    result = 31 * result + (receiveGiftUserName != null ? receiveGiftUserName.hashCode() : 0);
    result = 31 * result + (sendGiftUserSexIsMan ? 1 : 0);
    result = 31 * result + giftCount;
    result = 31 * result + (canShowSendButton ? 1 : 0);
    result = 31 * result + (onSendAgain != null ? onSendAgain.hashCode() : 0);
    result = 31 * result + (isMe ? 1 : 0);
    result = 31 * result + (vip ? 1 : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + sex;
    result = 31 * result + age;
    result = 31 * result + (showAuthIcon ? 1 : 0);
    result = 31 * result + (showSendFail ? 1 : 0);
    result = 31 * result + (sendFailAction != null ? 1 : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (onAvatarClick != null ? 1 : 0);
    result = 31 * result + (onAvatarLongClick != null ? onAvatarLongClick.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(final GiftSendModel.GiftSendHolder object, int position) {
    // Second check after binding, catching fields changed by the bind code itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // Lists the data fields only, leaving out callbacks and listeners, then appends the base
    // model's text.
    return "TTUIGift_{" +
        "giftId=" + giftId +
        ", specs=" + specs +
        ", receiveGiftUserName=" + receiveGiftUserName +
        ", sendGiftUserSexIsMan=" + sendGiftUserSexIsMan +
        ", giftCount=" + giftCount +
        ", canShowSendButton=" + canShowSendButton +
        ", isMe=" + isMe +
        ", vip=" + vip +
        ", nickname=" + nickname +
        ", sex=" + sex +
        ", age=" + age +
        ", showAuthIcon=" + showAuthIcon +
        ", showSendFail=" + showSendFail +
        ", avatarUrl=" + avatarUrl +
        "}" + super.toString();
  }
}
