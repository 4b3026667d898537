/*
 * A concrete Epoxy model for the notice row. It supplies the holder, adds four listener fields,
 * and checks before and after bind that the model has not changed since it was added to a
 * controller. equals and hashCode cover the base model state, onClickAction and noticeNumber; the
 * listeners count only by whether they are set.
 */
package app.chat.session3;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import chat.util.ops.MessageUtils;

public class SystemNoticeEpoxyModel extends BaseSystemNoticeModel implements GeneratedModel, SessionItemMarker {
  public OnModelBoundListener<SystemNoticeEpoxyModel, NoticeViewHolder> boundListener;
  public OnModelUnboundListener<SystemNoticeEpoxyModel, NoticeViewHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<SystemNoticeEpoxyModel, NoticeViewHolder> visibilityListener;
  public OnModelVisibilityChangedListener<SystemNoticeEpoxyModel, NoticeViewHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    // The model is added to the controller before addWithDebugValidation is called.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long j) {
    // Returns the model itself so id calls can be chained, though the return type is EpoxyModel.
    super.id(j);
    return this;
  }

  @Override
  public NoticeViewHolder createNewHolder(ViewParent viewParent) {
    // The parent is not used; every call returns a new empty holder.
    return new NoticeViewHolder();
  }

  @Override
  public void unbind(NoticeViewHolder qVar) {
  }

  @Override
  public void handlePostBind(Object obj, int i) {
    // Checks after bind that bind itself did not change the model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
  }

  public SessionItemMarker etNoticeText(CharSequence charSequence) {
    // Sets only the model id from the CharSequence; no text is stored.
    super.id(charSequence);
    return this;
  }

  @Override
  public boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SystemNoticeEpoxyModel)) {
      return false;
    }
    // The base model's own equality must hold before any field here is compared.
    if (!super.equals(obj)) {
      return false;
    }
    SystemNoticeEpoxyModel systemNoticeEpoxyModel = (SystemNoticeEpoxyModel) obj;
    // Two models only count as equal when each listener is either set on both or on neither.
    if ((this.boundListener == null) != (systemNoticeEpoxyModel.boundListener == null)) {
      return false;
    }
    if ((this.unboundListener == null) != (systemNoticeEpoxyModel.unboundListener == null)) {
      return false;
    }
    if ((this.visibilityListener == null) != (systemNoticeEpoxyModel.visibilityListener == null)) {
      return false;
    }
    if ((this.visibilityChangedListener == null) != (systemNoticeEpoxyModel.visibilityChangedListener == null)) {
      return false;
    }
    kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onClickAction;
    // onClickAction is compared with its own equals, and two nulls count as equal.
    if (function0 == null ? systemNoticeEpoxyModel.onClickAction != null : !function0.equals(systemNoticeEpoxyModel.onClickAction)) {
      return false;
    }
    if (this.noticeNumber == systemNoticeEpoxyModel.noticeNumber) {
      return true;
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The listeners add nothing to the hash, in line with equals comparing only whether they are
    // set. Models that are equal by equals therefore always hash alike.
    int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onClickAction;
    int hashCode2 = (hashCode + (function0 != null ? function0.hashCode() : 0)) * 31;
    long j = this.noticeNumber;
    // Folds the long into an int by xoring its high and low halves: a noticeNumber of 5 gives 5,
    // and 1L << 32 gives 1.
    return hashCode2 + (int) (j ^ (j >>> 32));
  }

  @Override
  public String toString() {
    // For a noticeNumber of 3, the text begins "ChatSystemNoticeViewModel_{noticeNumber=3}" and is
    // followed by the base model's text.
    return MessageUtils.newBuilderFromString("ChatSystemNoticeViewModel_{noticeNumber=").append(this.noticeNumber).append("}").append(super.toString()).toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder uVar, Object obj, int i) {
    // Checks before bind that the model was not changed after being added to the controller.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
  }
}
