package app.chat.session3;

import android.view.ViewParent;

import e.b.a.f0_2;
import e.b.a.h0_2;
import e.b.a.i0_2;
import e.b.a.j0_2;
import e.b.a.n;
import e.b.a.q;
import e.b.a.s;
import e.b.a.u;
import e.b.a.v;
import chat.util.ops.MessageUtils;

/**
 * Epoxy model for a system notice row. Equality and hashing cover the listeners, the click action
 * and noticeNumber.
 */
public class SystemNoticeEpoxyModel extends BaseSystemNoticeModel implements v, SessionItemMarker {
  public f0_2<SystemNoticeEpoxyModel, NoticeViewHolder> boundListener;
  public h0_2<SystemNoticeEpoxyModel, NoticeViewHolder> unboundListener;
  public j0_2<SystemNoticeEpoxyModel, NoticeViewHolder> visibilityListener;
  public i0_2<SystemNoticeEpoxyModel, NoticeViewHolder> visibilityChangedListener;

  @Override
  public void C(n controller) {
    // The model is added to the controller before D is called.
    controller.addInternal(this);
    D(controller);
  }

  @Override
  public s J(long j) {
    super.J(j);
    return this;
  }

  @Override
  public void R(Object obj) {
  }

  @Override
  public q U(ViewParent viewParent) {
    return new NoticeViewHolder();
  }

  @Override
  public void R(q qVar) {
  }

  @Override
  public void n(Object obj, int i) {
    // Called with the position when the model changed during binding.
    S("The model was changed during the bind call.", i);
  }

  public SessionItemMarker etNoticeText(CharSequence charSequence) {
    super.K(charSequence);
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
    if (!super.equals(obj)) {
      return false;
    }
    SystemNoticeEpoxyModel systemNoticeEpoxyModel = (SystemNoticeEpoxyModel) obj;
    // A model whose compared instance has any listener set never counts as equal, so it is always
    // treated as changed.
    if (systemNoticeEpoxyModel.boundListener != null) {
      return false;
    }
    if (systemNoticeEpoxyModel.unboundListener != null) {
      return false;
    }
    if (systemNoticeEpoxyModel.visibilityListener != null) {
      return false;
    }
    if (systemNoticeEpoxyModel.visibilityChangedListener != null) {
      return false;
    }
    h0.t.c.a<h0.m> function0 = this.onClickAction;
    // The click action is compared with equals. Two separately created lambdas usually differ,
    // which forces a rebind.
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
    // The four zero slots stand for the listener fields, in the same order as the checks in
    // equals.
    int hashCode = ((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
    h0.t.c.a<h0.m> function0 = this.onClickAction;
    int hashCode2 = (hashCode + (function0 != null ? function0.hashCode() : 0)) * 31;
    long j = this.noticeNumber;
    // Folds the long into an int the way Long.hashCode does, so values differing only in the high
    // 32 bits still hash differently.
    return hashCode2 + (int) (j ^ (j >>> 32));
  }

  @Override
  public String toString() {
    // Only noticeNumber is listed here, followed by the superclass's own text.
    return MessageUtils.newBuilderFromString("ChatSystemNoticeViewModel_{noticeNumber=").append(this.noticeNumber).append("}").append(super.toString()).toString();
  }

  @Override
  public void z(u uVar, Object obj, int i) {
    // Reports a change made between adding the model and binding it, using the position given.
    S("The model was changed between being added to the controller and being bound.", i);
  }
}
