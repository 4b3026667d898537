/*
 * Concrete Epoxy model for the online user group. It adds Epoxy's listener slots, debug
 * validation, and value-based equals and hashCode to OnlineGroupBaseModel. Epoxy compares models
 * through equals and hashCode when diffing. The pre-bind and post-bind checks compare current
 * state with the state recorded when the model was added, so its fields must not change after
 * addTo. The id methods return the model for chained setup.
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

public class OnlineGroupEpoxyModel extends OnlineGroupBaseModel implements GeneratedModel<OnlineGroupViewHolder>, OnlineGroupModelBuilder {
  /**
   * Bound, unbound and visibility listeners live in these slots; equality only looks at whether
   * each one is set.
   */
  public OnModelBoundListener<OnlineGroupEpoxyModel, OnlineGroupViewHolder> onModelBoundListener_epoxyGeneratedModel;

  public OnModelUnboundListener<OnlineGroupEpoxyModel, OnlineGroupViewHolder> onModelUnboundListener_epoxyGeneratedModel;

  public OnModelVisibilityStateChangedListener<OnlineGroupEpoxyModel, OnlineGroupViewHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

  public OnModelVisibilityChangedListener<OnlineGroupEpoxyModel, OnlineGroupViewHolder> onModelVisibilityChangedListener_epoxyGeneratedModel;

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Runs Epoxy's debug validation step once the base class has added the model to the
    // controller.
    addWithDebugValidation(controller);
  }

  @Override
  public OnlineGroupViewHolder createNewHolder(ViewParent parent) {
    return new OnlineGroupViewHolder();
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final OnlineGroupViewHolder object,
      final int position) {
    // Fails when userInfos or a callback was changed after the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final OnlineGroupViewHolder object, int position) {
    // Catches changes made by bind itself; bind writes only userAdapter, which equals and hashCode
    // leave out.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(OnlineGroupViewHolder holder) {
    super.unbind(holder);
  }

  @Override
  public EpoxyModel<OnlineGroupViewHolder> id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Epoxy combines the numbers into one id, so the same sequence gives the same id.
   */
  public OnlineGroupModelBuilder withIds(Number[] ids) {
    super.id(ids);
    return this;
  }

  @Override
  public String toString() {
    // Only userInfos is listed; callbacks and the adapter are left out.
    return "OnlineGroupEpoxyModel_{"
        + "userInfos=" + userInfos
        + "}"
        + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof OnlineGroupEpoxyModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    OnlineGroupEpoxyModel that = (OnlineGroupEpoxyModel) o;
    // Listeners count by presence only, so two models holding different listener objects can still
    // be equal.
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
    // userInfos is compared with List.equals, element by element.
    if (userInfos != null ? !userInfos.equals(that.userInfos) : that.userInfos != null) {
      return false;
    }
    // Callbacks use their own equals, so a new callback object counts as a change unless it
    // defines equality.
    if (onItemClick != null ? !onItemClick.equals(that.onItemClick) : that.onItemClick != null) {
      return false;
    }
    if (onChatClick != null ? !onChatClick.equals(that.onChatClick) : that.onChatClick != null) {
      return false;
    }
    if (onVipChatClick != null ? !onVipChatClick.equals(that.onVipChatClick) : that.onVipChatClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener adds 1 when set and 0 when null, matching the presence test in equals.
    result = 31 * result + (onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (userInfos != null ? userInfos.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? onItemClick.hashCode() : 0);
    result = 31 * result + (onChatClick != null ? onChatClick.hashCode() : 0);
    result = 31 * result + (onVipChatClick != null ? onVipChatClick.hashCode() : 0);
    return result;
  }
}
