/*
 * Epoxy model for a call-state row built on TtuiCallState. addTo copies statusText, isVideo and
 * onCallClick into callState, isOn and onClickAction before registering, so the copies are part of
 * the state that Epoxy's debug validation records. handlePreBind and handlePostBind then check
 * that this state is unchanged. equals and hashCode use the same fields; the listeners,
 * sendFailAction, onAvatarLongClick and onClickAction count only as set or unset.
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

import app.chat.message.item.TtuiCallState.CallStateHolder;

public class TtuiCallModel extends TtuiCallState implements GeneratedModel<TtuiCallState.CallStateHolder>, TtuiCardMarker {
  public OnModelBoundListener<TtuiCallModel, TtuiCallState.CallStateHolder> boundListener;
  public OnModelUnboundListener<TtuiCallModel, TtuiCallState.CallStateHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<TtuiCallModel, TtuiCallState.CallStateHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<TtuiCallModel, TtuiCallState.CallStateHolder> visibilityChangedListener;


  @Override
  public void addTo(EpoxyController controller) {
    // These copies must come before super.addTo: the hash recorded at add time includes callState,
    // isOn and onClickAction, so setting them later would fail the bind-time checks.
    callState = statusText;
    isOn = isVideo;
    onClickAction = onCallClick;
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public TtuiCallModel id(long id) {
    super.id(id);
    return this;
  }


  @Override
  public void unbind(CallStateHolder object) {
    super.unbind(object);
  }


  @Override
  public CallStateHolder createNewHolder(ViewParent parent) {
    // A new holder each time; the parent is ignored.
    return new CallStateHolder();
  }

  @Override
  public boolean isMine() {
      return this.isMe;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    // instanceof rejects every other model class, including RedPacketModel, even when their shared
    // fields match.
    if (!(o instanceof TtuiCallModel)) return false;
    if (!super.equals(o)) return false;

    TtuiCallModel that = (TtuiCallModel) o;

    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (callState != null ? !callState.equals(that.callState) : that.callState != null) {
      return false;
    }
    if (isOn != that.isOn) return false;
    if (isMe != that.isMe) return false;
    if (isVip != that.isVip) return false;
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) return false;
    if (sex != that.sex) return false;
    if (age != that.age) return false;
    if (showAuthIcon != that.showAuthIcon) return false;
    if (showSendFail != that.showSendFail) return false;
    if ((sendFailAction == null) != (that.sendFailAction == null)) return false;
    // Unlike onAvatarClick, the long-click and main click callbacks count only as present or
    // absent, so replacing one non-null callback with another keeps the models equal and gives
    // Epoxy's diffing no change.
    if ((onAvatarLongClick == null) != (that.onAvatarLongClick == null)) return false;
    if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) return false;
    if ((onClickAction == null) != (that.onClickAction == null)) return false;
    if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) return false;

    return true;
  }

  /**
   * Same effect as id(long), but typed as TtuiCardMarker for callers using that interface.
   */
  public TtuiCardMarker setIdCompat(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The constant zeros for the four listeners match equals, which compares them only by
    // null-ness.
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);
    result = 31 * result + (0);

    result = 31 * result + (callState != null ? callState.hashCode() : 0);
    result = 31 * result + (isOn ? 1 : 0);
    result = 31 * result + (isMe ? 1 : 0);
    result = 31 * result + (isVip ? 1 : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + sex;
    result = 31 * result + age;
    result = 31 * result + (showAuthIcon ? 1 : 0);
    result = 31 * result + (showSendFail ? 1 : 0);
    result = 31 * result + (sendFailAction != null ? 1 : 0);
    // Callbacks compared only as set or unset add 1 or 0, in line with equals.
    result = 31 * result + (onAvatarLongClick != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (onClickAction != null ? 1 : 0);
    result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
    return result;
  }


  @Override
  public void handlePostBind(CallStateHolder callStateHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // Labels callState and isOn as status and video, the names of the fields they were copied
    // from.
    return "TTUICall_{"
        + "status=" + callState
        + ", video=" + isOn
        + ", isMe=" + isMe
        + ", vip=" + isVip
        + ", nickname=" + nickname
        + ", sex=" + sex
        + ", age=" + age
        + ", showAuthIcon=" + showAuthIcon
        + ", showSendFail=" + showSendFail
          + ", avatarUrl=" + avatarUrl
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, CallStateHolder callStateHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
