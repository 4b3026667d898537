/*
 * Concrete Epoxy model for a time divider row, implementing Epoxy's GeneratedModel hooks. addTo,
 * handlePreBind and handlePostBind use Epoxy's debug validation to report changes made to the
 * model after it was added, before binding and during bind. equals and hashCode cover the
 * timestamp and whether each optional listener is set. The setter calls onMutation before changing
 * state, and the id methods set the Epoxy id and return this for chaining.
 */
package app.chat.message.model;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import com.garrerix.android.R;
public class TimeSliceMessageModel extends TimeSliceModel
      implements GeneratedModel<TimeSliceModel.TimeSliceHolder>, SayHiClickListener {
  /**
   * Only whether each of these four listeners is null takes part in equals and hashCode.
   */
  public OnModelBoundListener<TimeSliceMessageModel, TimeSliceHolder> boundListener;
  public OnModelUnboundListener<TimeSliceMessageModel, TimeSliceHolder> unboundListener;
  public OnModelVisibilityStateChangedListener<TimeSliceMessageModel, TimeSliceHolder> visibilityStateChangedListener;
  public OnModelVisibilityChangedListener<TimeSliceMessageModel, TimeSliceHolder> visibilityChangedListener;

  @Override
  public void addTo(EpoxyController epoxyController) {
    super.addTo(epoxyController);
    // The model is registered for debug validation after the base add, so later mutations of it
    // can be detected and reported.
    addWithDebugValidation(epoxyController);
  }

  @Override
  public void handlePostBind(TimeSliceHolder holder, int position) {
    // This runs after bind and fails if bind itself changed the state recorded when the model was
    // added.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(TimeSliceHolder holder) {
  }

  @Override
  public boolean equals(Object object) {
    if (object == this) {
      return true;
    } else if (!(object instanceof TimeSliceMessageModel)) {
      return false;
    } else {
      if (super.equals(object)) {
        TimeSliceMessageModel that = (TimeSliceMessageModel) object;
        // Listeners count as equal when both are null or both are set, so swapping one non-null
        // listener for another does not by itself make Epoxy treat the model as changed.
        if ((boundListener == null ? 1 : 0) != (that.boundListener == null ? 1 : 0)) {
          return false;
        }

        if ((unboundListener == null ? 1 : 0) != (that.unboundListener == null ? 1 : 0)) {
          return false;
        }

        if ((visibilityStateChangedListener == null ? 1 : 0) != (that.visibilityStateChangedListener == null ? 1 : 0)) {
          return false;
        }

        if ((visibilityChangedListener == null ? 1 : 0) != (that.visibilityChangedListener == null ? 1 : 0)) {
          return false;
        }

        // timestamp is compared by value; a null timestamp equals only another null.
        if (timestamp != null ? !timestamp.equals(that.timestamp) : that.timestamp != null) {
          return false;
        }

        return true;
      } else {
        return false;
      }
    }
  }

  @Override
  public String toString() {
    // The timestamp comes first, followed by the base model's own string.
    return "TimeSliceMessageModel_{"
          + "time=" + timestamp + "}" + super.toString();
  }

  @Override
  public int hashCode() {
    // This mirrors equals: each listener adds 1 or 0 and the timestamp adds its hash, with a
    // multiply by 31 before each step, so models that are equal hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, TimeSliceHolder object, int position) {
    // This runs before bind and catches changes made between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.item_message_time_slice;
  }

  @Override
  public EpoxyModel<TimeSliceHolder> id(long id) {
    // super.id sets the Epoxy id, and returning this keeps calls chainable.
    super.id(id);
    return this;
  }

  public SayHiClickListener withTimeId(long time) {
    // This sets the same Epoxy id as id(long) but returns the model typed as SayHiClickListener.
    super.id(time);
    return this;
  }

  @Override
  public TimeSliceHolder createNewHolder(ViewParent parent) {
    return new TimeSliceHolder();
  }

  public TimeSliceMessageModel withTime(long id) {
    super.id(id);
    return this;
  }

    // Fluent setters of the generated model (the row builders call them)
    public TimeSliceMessageModel timestamp(Long timestamp) {
        // onMutation runs before the field changes, so Epoxy can flag edits to a model it has
        // already added.
        onMutation();
        this.timestamp = timestamp;
        return this;
    }
}
