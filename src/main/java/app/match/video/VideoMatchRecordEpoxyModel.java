/*
 * Epoxy model for one video match record row; VideoMatchRecordModel does the binding. Its setters
 * call onMutation before writing, so a model already added to a controller is not changed
 * unnoticed. addTo, handlePreBind and handlePostBind check that nothing changed between adding,
 * binding and finishing the bind. equals and hashCode cover the displayed fields plus whether each
 * listener is set.
 */
package app.match.video;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class VideoMatchRecordEpoxyModel extends VideoMatchRecordModel implements GeneratedModel<VideoMatchRecordHolder>, VideoMatchRecordItem {
  /**
   * Never assigned in this class, so each listener stays null and counts in equals and hashCode
   * only as absent.
   */
  private OnModelBoundListener<VideoMatchRecordEpoxyModel, VideoMatchRecordHolder> onBindListener;
  private OnModelUnboundListener<VideoMatchRecordEpoxyModel, VideoMatchRecordHolder> onUnbindListener;
  private OnModelVisibilityStateChangedListener<VideoMatchRecordEpoxyModel, VideoMatchRecordHolder> onVisibilityStateChangedListener;
  private OnModelVisibilityChangedListener<VideoMatchRecordEpoxyModel, VideoMatchRecordHolder> onVisibilityChangedListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel<VideoMatchRecordHolder> id(long id) {
    super.id(id);
    return this;
  }

  public VideoMatchRecordItem idFromNumbers(Number[] ids) {
    // The id is derived from the numbers, so the same numbers in the same order always give the
    // same id.
    super.id(ids);
    return this;
  }

  @Override
  public VideoMatchRecordHolder createNewHolder(ViewParent parent) {
    return new VideoMatchRecordHolder();
  }

  @Override
  public void unbind(VideoMatchRecordHolder holder) {
  }

  public VideoMatchRecordItem setDurationDesc(String durationDesc) {
    // onMutation runs before the write, so a model frozen by being added to a controller is
    // rejected before its field changes.
    onMutation();
    super.durationDesc = durationDesc;
    return this;
  }

  public VideoMatchRecordItem setTime(String time) {
    onMutation();
    super.time = time;
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof VideoMatchRecordEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    VideoMatchRecordEpoxyModel that = (VideoMatchRecordEpoxyModel) o;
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
    // Strings compare by content, and two nulls count as equal; name, durationDesc and time use
    // the same pattern.
    if (headerImageUrl != null ? !headerImageUrl.equals(that.headerImageUrl) : that.headerImageUrl != null) {
      return false;
    }
    if (name != null ? !name.equals(that.name) : that.name != null) {
      return false;
    }
    if (duration != that.duration) {
      return false;
    }
    if (durationDesc != null ? !durationDesc.equals(that.durationDesc) : that.durationDesc != null) {
      return false;
    }
    if (time != null ? !time.equals(that.time) : that.time != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Starts from the superclass hash and folds in the fields that equals compares, multiplying by
    // 31 at each step, so equal models get equal hashes.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (headerImageUrl != null ? headerImageUrl.hashCode() : 0);
    result = 31 * result + (name != null ? name.hashCode() : 0);
    result = 31 * result + duration;
    result = 31 * result + (durationDesc != null ? durationDesc.hashCode() : 0);
    result = 31 * result + 0;
    result = 31 * result + (time != null ? time.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(VideoMatchRecordHolder holder, int position) {
    // Runs after bind; if bind changed the model, its hash no longer matches the one taken when it
    // was added, and the message is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    // Lists the displayed fields, then appends the superclass description.
    return "VideoMatchRecordVM_{"
        + "headerImageUrl=" + headerImageUrl
        + ", name=" + name
        + ", duration=" + duration
        + ", durationDesc=" + durationDesc
        + ", status=" + 0
        + ", time=" + time
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, VideoMatchRecordHolder data,
      int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // The controller's spellings of the id, mutation check and relative time setters.
  public VideoMatchRecordItem setId(Number[] ids) {
    return idFromNumbers(ids);
  }

  public void assertMutable() {
    onMutation();
  }

  public VideoMatchRecordItem setRelativeTime(String time) {
    return setTime(time);
  }
}
