/*
 * Epoxy model for a red-packet chat row built on TtuiRedPacket. addTo copies onOpenClick into
 * onClickAction, then registers the model with the controller and with Epoxy's debug validation,
 * which records the state at that moment. handlePreBind and handlePostBind check that the state
 * has not changed since then. equals and hashCode cover the same display fields so Epoxy's diffing
 * sees content changes, while the four listener fields count only as set or unset. The chainable
 * setters call onMutation before writing.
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

import kotlin.jvm.internal.Intrinsics;

import app.chat.message.item.TtuiRedPacket.RedPacketHolder;

public  class RedPacketModel extends TtuiRedPacket implements GeneratedModel<RedPacketHolder>, TtuiRedPacketMarker {
  /**
   * Called from handlePostBind with the model, holder and adapter position after each bind.
   */
  public OnModelBoundListener<RedPacketModel, RedPacketHolder> boundListener;
  public OnModelUnboundListener<RedPacketModel, RedPacketHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<RedPacketModel, RedPacketHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<RedPacketModel, RedPacketHolder> visibilityChangedListener;


  @Override
  public void addTo(EpoxyController controller) {
    // Must come before adding: the validation keeps the hash taken at add time, and onClickAction
    // is part of that hash, so assigning it afterwards would fail the checks in handlePreBind and
    // handlePostBind.
    onClickAction = onOpenClick;
    super.addTo(controller);
    addWithDebugValidation(controller);
  }


  @Override
  public RedPacketModel id(long id) {
    super.id(id);
    return this;
  }


  @Override
  public void unbind(RedPacketHolder object) {
    super.unbind(object);
  }


  @Override
  public RedPacketHolder createNewHolder(ViewParent parent) {
    return new RedPacketHolder();
  }

  @Override
  public boolean isMine() {
    return this.isMe;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof RedPacketModel)) return false;
    if (!super.equals(o)) return false;

    RedPacketModel that = (RedPacketModel) o;

    // Listeners count only as present or absent, so replacing one non-null listener with another
    // leaves the models equal.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (descStr != null ? !descStr.equals(that.descStr) : that.descStr != null) return false;
    if (blessingText != null ? !blessingText.equals(that.blessingText) : that.blessingText != null) {
      return false;
    }
    // Unlike the null-only checks above, click callbacks here are compared with equals, so a new
    // lambda instance makes the models differ.
    if (onClickAction != null ? !onClickAction.equals(that.onClickAction) : that.onClickAction != null) {
      return false;
    }
    if (showTitle != that.showTitle) return false;
    if (isMe != that.isMe) return false;
    if (isVip != that.isVip) return false;
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) return false;
    if (sex != that.sex) return false;
    if (age != that.age) return false;
    if (showAuthIcon != that.showAuthIcon) return false;
    if (showSendFail != that.showSendFail) return false;
    if ((sendFailAction == null) != (that.sendFailAction == null)) return false;
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) return false;
    if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) return false;
    if (onAvatarLongClick != null ? !onAvatarLongClick.equals(that.onAvatarLongClick) : that.onAvatarLongClick != null) return false;
    if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) return false;
    return onItemLongClick != null ? onItemLongClick.equals(that.onItemLongClick) : that.onItemLongClick == null;
  }

  /**
   * Sets the id the same way as id(long) but returns the marker type, for callers typed against
   * it.
   */
  public TtuiRedPacketMarker setIdCompat(long id) {
    super.id(id);
    return this;
  }


  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The four constant zeros cover the listener fields, matching equals, which compares them only
    // by null-ness, so equal models still hash alike.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);

    result = 31 * result + (descStr != null ? descStr.hashCode() : 0);
    result = 31 * result + (blessingText != null ? blessingText.hashCode() : 0);
    result = 31 * result + (onClickAction != null ? onClickAction.hashCode() : 0);
    result = 31 * result + (showTitle ? 1 : 0);
    result = 31 * result + (isMe ? 1 : 0);
    result = 31 * result + (isVip ? 1 : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    // Ints are added unchanged: raising age by 1 raises the hash by 31 to the power of the 8 later
    // steps, in wrapping 32-bit arithmetic.
    result = 31 * result + sex;
    result = 31 * result + age;
    result = 31 * result + (showAuthIcon ? 1 : 0);
    result = 31 * result + (showSendFail ? 1 : 0);
    // sendFailAction adds 1 or 0 for set or unset, mirroring its null-only check in equals.
    result = 31 * result + (sendFailAction != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    result = 31 * result + (onAvatarLongClick != null ? onAvatarLongClick.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
    result = 31 * result + (onItemLongClick != null ? onItemLongClick.hashCode() : 0);
    return result;
  }


  public TtuiRedPacketMarker descStr(String descStr) {
    // onMutation runs first, so Epoxy's mutation check fires before any field changes.
    onMutation();
    super.setDescStr(descStr);
    return this;
  }

  public TtuiRedPacketMarker blessingText(String blessingText) {
    onMutation();
    // Null is rejected by Kotlin's parameter check, which throws before the field is written.
    Intrinsics.checkNotNullParameter(blessingText, "<set-?>");
    this.blessingText = blessingText;
    return this;
  }


  @Override
  public void handlePostBind(RedPacketHolder object, int position) {
    // The bound listener runs before validation, so a listener that changes the model makes the
    // check fail for this position.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }


  @Override
  public String toString() {
    // Lists display fields only, leaving out listeners and click callbacks, and then appends the
    // base class's text.
    return "TTUIRedPacket_{"
        + "descStr=" + descStr
        + ", blessingText=" + blessingText
        + ", showTitleOrNot=" + showTitle
        + ", isMe=" + isMe
        + ", vip=" + isVip
        + ", nickname=" + nickname
        + ", sex=" + sex
        + ", age=" + age
        + ", showAuthIcon=" + showAuthIcon
        + ", showSendFail=" + showSendFail
        + ", avatarUrl=" + avatarUrl
        + "}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, RedPacketHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
