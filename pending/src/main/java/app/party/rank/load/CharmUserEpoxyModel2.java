/*
 * Epoxy model for one charm-ranking row, drawn into a RankUserHolder. Each builder setter calls
 * onMutation, writes a field inherited from CharmUserEpoxyModel and returns this, so calls can be
 * chained. When the model is added to a controller, Epoxy records its hashCode. handlePreBind and
 * handlePostBind later compare against that record, so the fields in hashCode decide what counts
 * as a forbidden change. Equality and hashing cover the row data, but for the four listeners they
 * only check whether each one is set.
 */
package app.party.rank.load;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class CharmUserEpoxyModel2 extends CharmUserEpoxyModel implements GeneratedModel<RankUserHolder>, CharmModelBuilder {
  /**
   * Optional Epoxy callback slots. In this class only equals and hashCode read them, and only as
   * null or non-null, so two models with different non-null listeners still compare equal.
   */
  public OnModelBoundListener<CharmUserEpoxyModel2, RankUserHolder> onModelBoundListener_epoxyGeneratedModel;
  public OnModelUnboundListener<CharmUserEpoxyModel2, RankUserHolder> onModelUnboundListener_epoxyGeneratedModel;
  public OnModelVisibilityStateChangedListener<CharmUserEpoxyModel2, RankUserHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;
  public OnModelVisibilityChangedListener<CharmUserEpoxyModel2, RankUserHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    // The superclass does the normal add, then addWithDebugValidation records this model's state
    // as the baseline for later mutation checks.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Builds a new holder on each call and ignores the parent; the holder's bind delegates find the
   * views.
   */
  @Override
  public RankUserHolder createNewHolder(ViewParent parent) {
    return new RankUserHolder();
  }

  /**
   * This override does nothing on unbind.
   */
  @Override
  public void unbind(RankUserHolder holder) {
  }

  /**
   * Hands all the numbers to EpoxyModel.id, which combines them into one id, so the same sequence
   * of numbers gives the same id.
   */
  @Override
  public CharmModelBuilder setIds(Number... p0) {
    super.id(p0);
    return this;
  }

  /**
   * Mirrors hashCode. It checks super.equals first, then whether each listener is set, then rank,
   * avatar, nickname, sex flag, age, charm value and click action, using null-safe checks for the
   * reference fields.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof CharmUserEpoxyModel2)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    CharmUserEpoxyModel2 that = (CharmUserEpoxyModel2) o;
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
    if ((numberOrder != that.numberOrder)) {
      return false;
    }
    if ((avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null)) {
      return false;
    }
    if ((nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)) {
      return false;
    }
    if ((manOrNot != that.manOrNot)) {
      return false;
    }
    if ((age != that.age)) {
      return false;
    }
    if ((richValue != that.richValue)) {
      return false;
    }
    if ((onClickAction != null ? !onClickAction.equals(that.onClickAction) : that.onClickAction != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Each step multiplies by 31 and adds one field, in int arithmetic that wraps on overflow.
    // Example: two models that differ only by 1 in age get hashes 961 apart, because two more ×31
    // steps (richValue, onClickAction) follow age.
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (numberOrder != 0 ? numberOrder : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (manOrNot ? 1 : 0);
    result = 31 * result + age;
    result = 31 * result + richValue;
    result = 31 * result + (onClickAction != null ? onClickAction.hashCode() : 0);
    return result;
  }

  /**
   * Prints the row data without the listeners or onClickAction, then appends the superclass
   * string.
   */
  @Override
  public String toString() {
    return "CharmUserEpoxyModel_{" +
        "numberOrder=" + numberOrder +
        ", avatarUrl=" + avatarUrl +
        ", nickname=" + nickname +
        ", manOrNot=" + manOrNot +
        ", age=" + age +
        ", richValue=" + richValue +
        "}" + super.toString();
  }

  /**
   * onMutation runs before the write, so Epoxy can reject a change to a model already added to a
   * controller.
   */
  @Override
  public CharmModelBuilder setNickname(String nickname) {
    onMutation();
    this.nickname = nickname;
    return this;
  }

  @Override
  public CharmModelBuilder setOnClickAction(Function0<Unit> onClickAction) {
    onMutation();
    this.onClickAction = onClickAction;
    return this;
  }

  /**
   * The rank is kept in numberOrder; setMale writes manOrNot and setCharm writes richValue the
   * same way.
   */
  @Override
  public CharmModelBuilder setRank(int rank) {
    onMutation();
    this.numberOrder = rank;
    return this;
  }

  @Override
  public CharmModelBuilder setAvatarUrl(String avatarUrl) {
    onMutation();
    this.avatarUrl = avatarUrl;
    return this;
  }

  @Override
  public CharmModelBuilder setMale(boolean isMale) {
    onMutation();
    this.manOrNot = isMale;
    return this;
  }

  @Override
  public CharmModelBuilder setAge(int age) {
    onMutation();
    this.age = age;
    return this;
  }

  /**
   * Runs after bind and throws if hashCode no longer matches the value recorded in addTo, which
   * means the bind code changed a field.
   */
  @Override
  public void handlePostBind(RankUserHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public CharmModelBuilder setCharm(int charm) {
    onMutation();
    this.richValue = charm;
    return this;
  }

  /**
   * Runs before bind and uses the same recorded hash to catch changes made between addTo and the
   * bind.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, RankUserHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }
}
