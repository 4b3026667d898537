/*
 * Epoxy model for a notice row, built on NoticeItemBaseModel. Each chainable setter calls
 * onMutation before writing its field, so Epoxy can flag a change made after the model was added.
 * addTo registers the model with debug validation, and handlePreBind and handlePostBind check
 * against that record. equals and hashCode cover the base's row fields, so a changed content,
 * time, icon, keyword list or span listener makes the model differ.
 */
package app.notice;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class NoticeItemModel extends NoticeItemBaseModel
    implements GeneratedModel<NoticeViewHolder>, NoticeItemBuilder {

  /**
   * In this class the bound and unbound listeners affect only equals and hashCode, and only by
   * presence.
   */
  public OnModelBoundListener<NoticeItemModel, NoticeViewHolder> boundListener;

  public OnModelUnboundListener<NoticeItemModel, NoticeViewHolder> unboundListener;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at registration, which the bind-time checks later compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel<NoticeViewHolder> id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NoticeViewHolder createNewHolder(ViewParent parent) {
    return new NoticeViewHolder();
  }

  public NoticeItemBuilder setAddTime(String addTime) {
    // onMutation comes before the assignment so the check sees the model before it changes.
    onMutation();
    this.addTime = addTime;
    return this;
  }

  public NoticeItemBuilder setContent(String content) {
    onMutation();
    this.content = content;
    return this;
  }

  /** The setters under the names NoticeListController calls. */
  public NoticeItemBuilder content(String content) {
    return setContent(content);
  }

  public NoticeItemBuilder addTime(String addTime) {
    return setAddTime(addTime);
  }

  /**
   * Epoxy's varargs id folds the numbers into one id, so the same numbers always give the same id.
   */
  public NoticeItemBuilder withIds(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof NoticeItemModel)) return false;
    if (!super.equals(o)) return false;
    NoticeItemModel that = (NoticeItemModel) o;
    // Listeners count only by presence, but spanClickListener below uses equals, so handing in a
    // new listener instance makes the models differ.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (this.spanClickListener != null ? !this.spanClickListener.equals(that.spanClickListener) : that.spanClickListener != null) {
      return false;
    }
    if (this.content != null ? !this.content.equals(that.content) : that.content != null) {
      return false;
    }
    if (this.addTime != null ? !this.addTime.equals(that.addTime) : that.addTime != null) {
      return false;
    }
    if (iconResId != that.iconResId) return false;
    // Keyword lists are compared element by element through List.equals.
    if (this.clickKeyWords != null ? !this.clickKeyWords.equals(that.clickKeyWords) : that.clickKeyWords != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Uses the same fields in the same order as equals, so equal models hash alike.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (spanClickListener != null ? spanClickListener.hashCode() : 0);
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (addTime != null ? addTime.hashCode() : 0);
    result = 31 * result + iconResId;
    result = 31 * result + (clickKeyWords != null ? clickKeyWords.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(NoticeViewHolder holder, int position) {
    // Checks that bind left the state as it was when registered.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "NoticeItem_{"
        + "content="
        + content
        + ", addTime="
        + addTime
        + ", iconResId="
        + iconResId
        + ", clickWardsList="
        + clickKeyWords
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, NoticeViewHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(NoticeViewHolder holder) {
    super.unbind(holder);
  }

  /**
   * Like the bound listeners, these visibility listeners count only in equals and hashCode here.
   */
  public OnModelVisibilityStateChangedListener<NoticeItemModel, NoticeViewHolder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<NoticeItemModel, NoticeViewHolder> visibilityChangedListener;
}
