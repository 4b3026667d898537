/*
 * Epoxy model with the generated-model plumbing: fluent setters that report a mutation before
 * writing, equality and hashing over the row's data, and checks before and after bind that the
 * model has not changed since it was added. The four listener fields count in equals only by being
 * set or unset. Two models that differ only in listener instances are therefore equal, and Epoxy's
 * diff treats them as unchanged. addTo runs the normal add first and then the debug validation.
 */
package app.session.chat.whoseeme;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;

import kotlin.jvm.internal.Intrinsics;

public class WhoSeeMeManEpoxyModel extends WhoSeeMeModel_ implements GeneratedModel,
    WhoSeeMeModelBuilder {
  public OnModelBoundListener<WhoSeeMeManEpoxyModel, WhoSeeMeHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<WhoSeeMeManEpoxyModel, WhoSeeMeHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<WhoSeeMeManEpoxyModel, WhoSeeMeHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<WhoSeeMeManEpoxyModel, WhoSeeMeHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  public WhoSeeMeManEpoxyModel() {
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state as added, which validateStateHasNotChangedSinceAdded later
    // compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WhoSeeMeHolder createNewHolder(ViewParent parent) {
    return new WhoSeeMeHolder();
  }

  @Override
  public void unbind(WhoSeeMeHolder holder) {
    WhoSeeMeHolder whoSeeMeHolder = holder;
  }

  /**
   * Passes the numbers to Epoxy's id(Number...), which combines them into a single id for the row.
   */
  public WhoSeeMeModelBuilder setNumbers(Number[] numbers) {
    super.id(numbers);
    return this;
  }

  public WhoSeeMeModelBuilder setTimeString(String timeString) {
    // onMutation is called before the null check and the write, so Epoxy's mutation guard sees the
    // change before the field changes. A null timeString then throws.
    onMutation();
    Intrinsics.checkNotNullParameter(timeString, "<set-?>");
    this.timeString = timeString;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof WhoSeeMeManEpoxyModel)) return false;
    if (!super.equals(o)) return false;
    WhoSeeMeManEpoxyModel that = (WhoSeeMeManEpoxyModel) o;
    // Listener slots compare by presence only: both set or both unset.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Data fields follow: longs, ints and booleans compare by value, and strings and callbacks
    // through equals, with null matching only null.
    if (userId != that.userId) {
      return false;
    }
    if (avatarUlr != null ? !avatarUlr.equals(that.avatarUlr) : that.avatarUlr != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (age != that.age) {
      return false;
    }
    if (sex != that.sex) {
      return false;
    }
    if (vipOrNot != that.vipOrNot) {
      return false;
    }
    if (authOrNot != that.authOrNot) {
      return false;
    }
    if (timeString != null ? !timeString.equals(that.timeString) : that.timeString != null) {
      return false;
    }
    if (currentUserVipOrNot != that.currentUserVipOrNot) {
      return false;
    }
    if (viewCounts != that.viewCounts) {
      return false;
    }
    if (canStartChat != that.canStartChat) {
      return false;
    }
    // Callbacks compare with their own equals. For lambdas that do not override it, two separate
    // instances count as different, so a new lambda on each build makes the models unequal.
    if (onSayHiComplete != null ? !onSayHiComplete.equals(that.onSayHiComplete) : that.onSayHiComplete != null) {
      return false;
    }
    if (onSvgaComplete != null ? !onSvgaComplete.equals(that.onSvgaComplete) : that.onSvgaComplete != null) {
      return false;
    }
    if (onChatClick != null ? !onChatClick.equals(that.onChatClick) : that.onChatClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals: each field that equals compares also feeds the hash, so equal models hash
    // alike. The listeners' zeros match their presence-only comparison.
    int result = super.hashCode();
    // the four listener slots always contribute 0
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    result = 31 * result + 0;
    // A long folds into an int by XOR of its high and low halves. For example, userId (1L<<32)|5
    // gives 1 ^ 5 = 4.
    result = 31 * result + (int) (userId ^ (userId >>> 32));
    result = 31 * result + (avatarUlr != null ? avatarUlr.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + age;
    result = 31 * result + sex;
    result = 31 * result + (vipOrNot ? 1 : 0);
    result = 31 * result + (authOrNot ? 1 : 0);
    result = 31 * result + (timeString != null ? timeString.hashCode() : 0);
    result = 31 * result + (currentUserVipOrNot ? 1 : 0);
    result = 31 * result + (int) (viewCounts ^ (viewCounts >>> 32));
    result = 31 * result + (canStartChat ? 1 : 0);
    result = 31 * result + (onSayHiComplete != null ? onSayHiComplete.hashCode() : 0);
    result = 31 * result + (onSvgaComplete != null ? onSvgaComplete.hashCode() : 0);
    result = 31 * result + (onChatClick != null ? onChatClick.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(Object holder, int position) {
    WhoSeeMeHolder whoSeeMeHolder = (WhoSeeMeHolder) holder;
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "WhoSeeMeManEpoxyModel_{"
        + "userId=" + userId
        + ", avatarUlr=" + avatarUlr
        + ", nickname=" + nickname
        + ", age=" + age
        + ", sex=" + sex
        + ", vipOrNot=" + vipOrNot
        + ", authOrNot=" + authOrNot
        + ", timeString=" + timeString
        + ", currentUserVipOrNot=" + currentUserVipOrNot
        + ", viewCounts=" + viewCounts
        + ", canStartChat=" + canStartChat
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
    WhoSeeMeHolder whoSeeMeHolder = (WhoSeeMeHolder) holder;
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
