/*
 * Epoxy model for a send-status row built on SendStatusModel, with optional bound, unbound and
 * visibility listeners and Epoxy's debug checks. addTo turns the builder's isDone and isVip into
 * the done, sendFailed and vip fields before adding the model. handlePreBind and handlePostBind
 * then verify that the model has not changed since it was added. equals and hashCode decide when
 * Epoxy treats a new version of the row as the same one.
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

public class SwitchWxReqModel extends SendStatusModel
    implements GeneratedModel<SendStatusModel.SendStatusHolder>, SendStatusBuilder {
  public OnModelBoundListener<SwitchWxReqModel, SendStatusModel.SendStatusHolder> boundListener_Epoxy_Internal;
  public OnModelUnboundListener<SwitchWxReqModel, SendStatusModel.SendStatusHolder> unboundListener_Epoxy_Internal;
  public OnModelVisibilityStateChangedListener<SwitchWxReqModel, SendStatusModel.SendStatusHolder> visibilityStateChangedListener_Epoxy_Internal;
  public OnModelVisibilityChangedListener<SwitchWxReqModel, SendStatusModel.SendStatusHolder> visibilityChangedListener_Epoxy_Internal;

  public boolean done;
  public boolean vip;
  /** The row builder's (MessageModelBuilder's) names, handed to done and vip when the row is added. */
  public boolean isDone;
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onExchangeClick;

  @Override
  public void addTo(EpoxyController controller) {
    // sendFailed is always the opposite of done; with isDone false, done is false and sendFailed
    // is true. These copies precede super.addTo so the state recorded at add time already holds
    // them.
    done = isDone;
    sendFailed = !isDone;
    vip = isVip;
    super.addTo(controller);
    // Epoxy's debug validation, run after the fields above are set.
    addWithDebugValidation(controller);
  }

  @Override
  public SwitchWxReqModel id(long id) {
    // Returns this class so chained calls keep the concrete type.
    super.id(id);
    return this;
  }

  /**
   * Empty, so no base unbind work runs and unboundListener_Epoxy_Internal is not called.
   */
  @Override
  public void unbind(SendStatusModel.SendStatusHolder holder) {
  }

  @Override
  public SendStatusModel.SendStatusHolder createNewHolder(ViewParent parent) {
    // The parent is ignored; the holder gets its views through bindView.
    return new SendStatusModel.SendStatusHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final SendStatusModel.SendStatusHolder object, final int position) {
    // Fails with this message if any field that hashCode covers changed between addTo and binding.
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
    if (!(o instanceof SwitchWxReqModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    SwitchWxReqModel that = (SwitchWxReqModel) o;
    // The four listeners count only by presence, so swapping one set listener for another leaves
    // the models equal.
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
    // done is compared rather than isDone; after addTo the two hold the same value.
    if (done != that.done) {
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
    // sendFailAction, onItemClick and onAvatarClick count only by being null or not, while
    // onAvatarLongClick below is compared with equals. A new onItemClick lambda alone therefore
    // does not make the row rebind.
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
   * Builder-interface form of id, returning SendStatusBuilder for callers that hold the interface.
   */
  public SendStatusBuilder withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    // Covers the same fields as equals with the same presence-only rule, so equal models get equal
    // hashes. For example, result 7 followed by done true gives 31·7 + 1 = 218.
    int result = super.hashCode();
    result = 31 * result + (boundListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (unboundListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener_Epoxy_Internal != null ? 1 : 0);
    result = 31 * result + (done ? 1 : 0);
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
  public void handlePostBind(final SendStatusModel.SendStatusHolder object, int position) {
    // Second check after binding, catching changes made during the bind call itself.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // Prints the data fields and appends the base model's text; callbacks are left out.
    return "TTUISwitchWXReq_{" +
        "done=" + done +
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
