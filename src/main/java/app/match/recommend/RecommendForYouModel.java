/*
 * Epoxy model for the recommended-for-you card. It reuses MatchPlaceholderModel and a new
 * placeholder holder without binding any data of its own. addTo also registers debug validation,
 * and handlePreBind and handlePostBind then check that the model did not change between being
 * added and bound, or during the bind. The description is not kept as a field but becomes the
 * model id, so equality and hashing rest on the superclass plus which of the four listeners are
 * set.
 */
package app.match.recommend;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RecommendForYouModel extends MatchPlaceholderModel
    implements GeneratedModel<MatchPlaceholderHolder>,
        RecommendCard {
  /**
   * None of the four listener fields is assigned in this class, so each stays null. equals and
   * hashCode look only at whether each is null, never at the listener itself.
   */
  private OnModelBoundListener<RecommendForYouModel, MatchPlaceholderHolder> onBindListener;
  private OnModelUnboundListener<RecommendForYouModel, MatchPlaceholderHolder> onUnbindListener;
  private OnModelVisibilityStateChangedListener<RecommendForYouModel, MatchPlaceholderHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<RecommendForYouModel, MatchPlaceholderHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel<MatchPlaceholderHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public MatchPlaceholderHolder createNewHolder(ViewParent parent) {
    return new MatchPlaceholderHolder();
  }

  @Override
  public void unbind(MatchPlaceholderHolder holder) {
  }

  public RecommendCard setDescription(CharSequence description) {
    // Only the id is set here, so two cards with the same description share the same id.
    super.id(description);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof RecommendForYouModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RecommendForYouModel that = (RecommendForYouModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 otherwise, matching the null checks in equals.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePostBind(MatchPlaceholderHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "RecommendForYouEpoxyModel_{}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, MatchPlaceholderHolder data,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * Builder-style alias of setDescription that returns the concrete type for chaining.
   */
  public RecommendForYouModel description(CharSequence description) {
    setDescription(description);
    return this;
  }
}
