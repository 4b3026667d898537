/*
 * Concrete Epoxy model for the time line. It adds listener slots, debug validation and a
 * string-keyed id to OnlineTimeSubBaseModel. Its equals and hashCode cover timeStr and whether
 * each listener is set. The bind checks compare the current hash with the one recorded at addTo,
 * so timeStr must be final by then.
 */
package app.online.notice;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class OnlineTimeSubEpoxyModel extends OnlineTimeSubBaseModel implements GeneratedModel<OnlineTimeViewHolder>, OnlineTimeSubModelBuilder {
  public OnModelBoundListener<OnlineTimeSubEpoxyModel, OnlineTimeViewHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OnlineTimeSubEpoxyModel, OnlineTimeViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OnlineTimeSubEpoxyModel, OnlineTimeViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OnlineTimeSubEpoxyModel, OnlineTimeViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation step once the base class has added the model to the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public OnlineTimeViewHolder createNewHolder(ViewParent parent) {
    return new OnlineTimeViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OnlineTimeViewHolder object,
      final int position) {
    // Throws when timeStr was changed between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OnlineTimeViewHolder object, int position) {
    // bind only reads timeStr, so this check passes unless something else changes the model during
    // bind.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OnlineTimeViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EpoxyModel<OnlineTimeViewHolder> id(long id) {
    super.id(id);
    // Returns the model itself so setup calls can be chained.
    return this;
  }

  /**
   * Epoxy hashes the text key into its numeric id, so equal keys give equal ids and separate rows
   * need different keys.
   */
  public OnlineTimeSubModelBuilder withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    // Only timeStr is listed; listeners are left out.
    return "OnlineTimeSubEpoxyModel_{"
        + "timeStr=" + timeStr
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OnlineTimeSubEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OnlineTimeSubEpoxyModel that = (OnlineTimeSubEpoxyModel) o;
    // Listeners count only by whether they are set, as in hashCode.
    if ((onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Two models with the same text and the same listeners set are equal, so Epoxy's diff treats
    // them as unchanged.
    if (timeStr != null ? !timeStr.equals(that.timeStr) : that.timeStr != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // Each step multiplies by 31 before adding the next part, so field order affects the result.
    result = 31 * result + (timeStr != null ? timeStr.hashCode() : 0);
    return result;
  }
}
