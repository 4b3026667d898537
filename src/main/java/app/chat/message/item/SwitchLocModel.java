/*
 * Renders a chat row for an exchanged location as an Epoxy model on TtuiBase's Holder. When addTo
 * runs, the builder-side fields are copied into the fields that bind reads, and only then is the
 * model registered with debug validation. bind fills the description text and loads the map
 * preview with Glide. equals and hashCode cover these fields plus the base's, and both Epoxy's
 * diffing and the state checks in handlePreBind and handlePostBind compare them. The optional
 * listeners are called around bind, unbind and visibility changes.
 */
package app.chat.message.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class SwitchLocModel extends TtuiBase<TtuiBase.Holder>
    implements GeneratedModel<TtuiBase.Holder>, SwitchLocModelBuilder {

  /**
   * Called after each bind from handlePostBind. In equality it counts only by being set or not.
   */
  public OnModelBoundListener<SwitchLocModel, Holder> boundListener;

  /**
   * Called from unbind once the base has unbound the holder.
   */
  public OnModelUnboundListener<SwitchLocModel, Holder> unboundListener;

  /** The row's fields, under the generated model's names and (handed on when added) the row builder's. */
  public String avatarUrl;
  public boolean isMan;
  public String locationInfo;
  public String previewUrl;
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onClick;
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onLocationClick;
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick;
  /**
   * Builder-side values: addTo copies mapUrl to previewUrl, remoteIsMale to isMan, address to
   * locationInfo and onMapClick to onLocationClick. These four take no part in equals, hashCode or
   * toString.
   */
  public String mapUrl;
  public boolean remoteIsMale;
  public String address;
  public kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onMapClick;

  /** The exchanged location: the map picture and the address (the row's base is not in the first commit). */
  @Override
  public void bind(Holder holder) {
    // Views are looked up by id on the item view at every bind, not kept in the holder.
    android.view.View item = holder.getItemView();
    ((android.widget.TextView) item.findViewById(com.garrerix.android.R.id.desc)).setText(locationInfo);
    android.widget.ImageView map = item.findViewById(com.garrerix.android.R.id.detailImage);
    // Glide.with(map) ties the load to the lifecycle around the view, and into(map) replaces any
    // earlier load on this recycled view.
    com.bumptech.glide.Glide.with(map).load(previewUrl).into(map);
    // onLocationClick is read when the view is tapped, not at bind, so a null callback makes the
    // tap do nothing.
    map.setOnClickListener(v -> {
      if (onLocationClick != null) onLocationClick.invoke(v);
    });
  }

  @Override
  public int getOtherLayoutId() {
    return com.garrerix.android.R.layout.chat_msg_location_resp;
  }

  @Override
  public int getMyLayoutId() {
    // Same layout as getOtherLayoutId, so sent and received location rows share it.
    return com.garrerix.android.R.layout.chat_msg_location_resp;
  }

  @Override
  public void addTo(EpoxyController controller) {
    // The copies must come before super.addTo and addWithDebugValidation, because the state is
    // recorded at registration. Copying afterwards would change hashCode, and handlePreBind would
    // then report a change. For example, if mapUrl is set while previewUrl is still null, a late
    // copy leaves the recorded hash built on a null preview.
    previewUrl = mapUrl;
    isMan = remoteIsMale;
    locationInfo = address;
    onLocationClick = onMapClick;
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public EpoxyModel<Holder> id(long id) {
    // Overridden only to keep the return type. withId does the same but returns the builder
    // interface.
    super.id(id);
    return this;
  }

  public SwitchLocModelBuilder withId(long id) {
    super.id(id);
    return this;
  }

  @Override
  public Holder createNewHolder(ViewParent parent) {
    return new Holder();
  }

  @Override
  public boolean isMine() {
    // The side is taken from the base's isMe flag.
    return isMe;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof SwitchLocModel)) return false;
    if (!super.equals(o)) return false;
    SwitchLocModel that = (SwitchLocModel) o;
    // The listeners, onClick, sendFailAction and onLongClick count only by presence, so swapping
    // one lambda for another keeps models equal. onLocationClick uses equals instead, so a new
    // callback instance makes the models differ.
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if (isMan != that.isMan) return false;
    if (this.previewUrl != null ? !this.previewUrl.equals(that.previewUrl) : that.previewUrl != null) {
      return false;
    }
    if (this.locationInfo != null ? !this.locationInfo.equals(that.locationInfo) : that.locationInfo != null) {
      return false;
    }
    // TtuiBase's fields follow, so a change in the sender's profile or send-failure state also
    // counts as a change.
    if (isMe != that.isMe) return false;
    if (isVip != that.isVip) return false;
    if (this.nickname != null ? !this.nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (sex != that.sex) return false;
    if (age != that.age) return false;
    if (showAuthIcon != that.showAuthIcon) return false;
    if (showSendFail != that.showSendFail) return false;
    if ((sendFailAction == null) != (that.sendFailAction == null)) return false;
    if ((onLongClick == null) != (that.onLongClick == null)) return false;
    if (this.avatarUrl != null ? !this.avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
      return false;
    }
    if ((onClick == null) != (that.onClick == null)) return false;
    if (this.onLocationClick != null ? !this.onLocationClick.equals(that.onLocationClick) : that.onLocationClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mirrors equals field by field, with presence flags as 1 or 0, so equal models hash alike.
    // For example, from a base hash h, a set boundListener gives 31*h+1.
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (isMan ? 1 : 0);
    result = 31 * result + (previewUrl != null ? previewUrl.hashCode() : 0);
    result = 31 * result + (locationInfo != null ? locationInfo.hashCode() : 0);
    result = 31 * result + (isMe ? 1 : 0);
    result = 31 * result + (isVip ? 1 : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + sex;
    result = 31 * result + age;
    result = 31 * result + (showAuthIcon ? 1 : 0);
    result = 31 * result + (showSendFail ? 1 : 0);
    result = 31 * result + (sendFailAction != null ? 1 : 0);
    result = 31 * result + (onLongClick != null ? 1 : 0);
    result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    result = 31 * result + (onLocationClick != null ? onLocationClick.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePostBind(Holder object, int position) {
    // The bound listener runs before the check, so a listener that mutates the model is caught by
    // the validation below.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public String toString() {
    return "TTUISwitchLocResp_{"
        + "man="
        + isMan
        + ", previewUrl="
        + previewUrl
        + ", locationInfo="
        + locationInfo
        + ", isMe="
        + isMe
        + ", vip="
        + isVip
        + ", nickname="
        + nickname
        + ", sex="
        + sex
        + ", age="
        + age
        + ", showAuthIcon="
        + showAuthIcon
        + ", showSendFail="
        + showSendFail
        + ", avatarUrl="
        + avatarUrl
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, Holder object, int position) {
    // Compares the current state with what was recorded when addWithDebugValidation ran in addTo.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind(Holder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  public OnModelVisibilityStateChangedListener<SwitchLocModel, Holder> visibilityStateChangedListener;

  public OnModelVisibilityChangedListener<SwitchLocModel, Holder> visibilityChangedListener;

  @Override
  public void onVisibilityStateChanged(int visibilityState, final Holder object) {
    // The listener hears each visibility state before the base handles it.
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, final Holder object) {
    // As above, the listener is told before the base sees the visibility change.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight,
          percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }
}
