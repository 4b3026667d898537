/*
 * Epoxy model for one discover feed row, built on DiscoverFeedModel and bound to a FeedItemHolder.
 * The controller writes the row values into the public fields, and bind copies them into the
 * parent's fields before the parent binds the holder. Optional bind and visibility listeners are
 * called next to the parent's own callbacks. equals and hashCode cover the listeners' presence,
 * the row values and the parent's click callbacks. The pre-bind and post-bind hooks report when
 * the model changed after it was added.
 */
package app.discover.feeds;

import android.view.ViewParent;

public class DiscoverFeedViewModel extends DiscoverFeedModel implements com.airbnb.epoxy.GeneratedModel<FeedItemHolder>, FeedListener {
  /**
   * When set, handlePostBind hands it each bind with the holder and position. Only whether it is
   * null counts in equals and hashCode.
   */
  public com.airbnb.epoxy.OnModelBoundListener<DiscoverFeedViewModel, FeedItemHolder> onBindListener;
  /**
   * Only whether it is null counts in equals and hashCode.
   */
  public com.airbnb.epoxy.OnModelUnboundListener<DiscoverFeedViewModel, FeedItemHolder> onUnbindListener;
  /**
   * When set, it receives the new visibility state before the parent model handles it.
   */
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DiscoverFeedViewModel, FeedItemHolder> onVisibilityStateChangedListener;
  /**
   * When set, it receives the percent and pixel visibility values before the parent handles them.
   */
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<DiscoverFeedViewModel, FeedItemHolder> onVisibilityChangedListener;

  /**
   * The row's values under the generated model's names (the controller sets them, equals compares them); bind hands them
   * to DiscoverFeedModel's fields, which its views and click listeners read.
   */
  public String content = "";
  public String avatarurl = "";
  public boolean canCheckDetail = true;
  public String basicInfoStr = "";
  /**
   * Starts as Kotlin's shared empty list. A row that never sets images therefore compares equal to
   * any other row with an empty list.
   */
  public java.util.List imageUrlList = kotlin.collections.EmptyList.INSTANCE;
  public boolean showSayHiBtn;
  public boolean canStartChat;
  /**
   * Starts as null, and bind copies that null straight into locationText.
   */
  public String timeStr;
  public long viewCounts;
  public boolean thumbUpStatus;
  public boolean vipStatus;
  public boolean humanAuthStatus;
  public boolean canShowMore = true;
  public boolean online;

  /**
   * The copies must come before super.bind so the parent fills the holder from this row's values
   * and not from whatever an earlier bind left. The mapping is not by name: timeStr goes to
   * locationText, viewCounts to distance and canStartChat to svgaPlaying. feedId, nickname, sex
   * and thumbUpCount are not copied because they are the parent's own fields.
   */
  @Override
  public void bind(FeedItemHolder holder) {
    contentText = content;
    avatarUrl = avatarurl;
    hasContentClick = canCheckDetail;
    basicInfo = basicInfoStr;
    photos = imageUrlList;
    showFollowButton = showSayHiBtn;
    svgaPlaying = canStartChat;
    locationText = timeStr;
    distance = viewCounts;
    thumbedUp = thumbUpStatus;
    vip = vipStatus;
    humanAuthenticated = humanAuthStatus;
    moreVisible = canShowMore;
    super.bind(holder);
  }

  /**
   * The controller (another package) marks each field change through this before it writes the field: EpoxyModel's
   * own onMutation() is protected and final, so the controller's model.onMutation() resolves to this overload.
   */
  public void onMutation(Object... none) {
    super.onMutation();
  }

  @Override
  public void addTo(com.airbnb.epoxy.EpoxyController controller) {
    // Registers this model with the controller first, then passes the controller on to addWithDebugValidation.
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  /**
   * Returns this same model after the parent stores the id, so callers can keep chaining on it.
   */
  @Override
  public com.airbnb.epoxy.EpoxyModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Does nothing, so the holder keeps what bind last set until the next bind overwrites it.
   */
  @Override
  public void unbind(FeedItemHolder object) {
  }

  /**
   * The custom listener goes first, then Epoxy's default handling.
   */
  @Override
  public void onVisibilityStateChanged(int visibilityState, FeedItemHolder object) {
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  /**
   * Same order as above: the custom listener runs, then the parent's handling.
   */
  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, FeedItemHolder object) {
    if (onVisibilityChangedListener != null) {
      onVisibilityChangedListener.onVisibilityChanged(this, object, percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth);
    }
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public FeedItemHolder createNewHolder(ViewParent parent) {
    return new FeedItemHolder();
  }

  /**
   * Stores the numbers through id(Number...) and returns this, typed as FeedListener.
   */
  public FeedListener setNumbers(Number[] numbers) {
    super.id(numbers);
    return this;
  }

  /**
   * Epoxy compares a model with its previous version through this to decide whether a row must be
   * rebound. A field left out here would let its change go unseen on screen. For example, two
   * models that differ only in thumbUpStatus are unequal, so the row is rebound.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof DiscoverFeedViewModel)) return false;
    if (!super.equals(o)) return false;
    DiscoverFeedViewModel that = (DiscoverFeedViewModel) o;
    // Listeners compare only by being null or not, so replacing one listener with another does not
    // count as a change.
    if ((onBindListener == null) != (that.onBindListener == null)) {
       return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
       return false;
    }
    if ((onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
       return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
       return false;
    }
    if (feedId != that.feedId) {
      return false;
    }
    if (content != null ? !content.equals(that.content) : that.content != null) {
      return false;
    }
    if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
      return false;
    }
    if (avatarurl != null ? !avatarurl.equals(that.avatarurl) : that.avatarurl != null) {
      return false;
    }
    if (canCheckDetail != that.canCheckDetail) {
      return false;
    }
    if (sex != that.sex) {
      return false;
    }
    if (basicInfoStr != null ? !basicInfoStr.equals(that.basicInfoStr) : that.basicInfoStr != null) {
      return false;
    }
    if (imageUrlList != null ? !imageUrlList.equals(that.imageUrlList) : that.imageUrlList != null) {
      return false;
    }
    if (showSayHiBtn != that.showSayHiBtn) {
      return false;
    }
    if (canStartChat != that.canStartChat) {
      return false;
    }
    if (timeStr != null ? !timeStr.equals(that.timeStr) : that.timeStr != null) {
      return false;
    }
    if (viewCounts != that.viewCounts) {
      return false;
    }
    if (thumbUpCount != that.thumbUpCount) {
      return false;
    }
    if (thumbUpStatus != that.thumbUpStatus) {
      return false;
    }
    if (vipStatus != that.vipStatus) {
      return false;
    }
    if (humanAuthStatus != that.humanAuthStatus) {
      return false;
    }
    if (canShowMore != that.canShowMore) {
      return false;
    }
    // The parent's callbacks compare with their own equals. If a callback type does not override
    // it, equality is identity, so a callback created anew on each build makes the models unequal.
    if (onThumbUpChanged != null ? !onThumbUpChanged.equals(that.onThumbUpChanged) : that.onThumbUpChanged != null) {
      return false;
    }
    if (onContentClick != null ? !onContentClick.equals(that.onContentClick) : that.onContentClick != null) {
      return false;
    }
    if (onPhotoSelected != null ? !onPhotoSelected.equals(that.onPhotoSelected) : that.onPhotoSelected != null) {
      return false;
    }
    if (onDefaultClick != null ? !onDefaultClick.equals(that.onDefaultClick) : that.onDefaultClick != null) {
      return false;
    }
    if (onSvgaClick != null ? !onSvgaClick.equals(that.onSvgaClick) : that.onSvgaClick != null) {
      return false;
    }
    if (onMoreClick != null ? !onMoreClick.equals(that.onMoreClick) : that.onMoreClick != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Mixes the same fields as equals, in the same order, with the multiplier 31, so models that
    // are equal also hash alike. Listeners add 1 or 0 for present or null, and booleans add 1 or
    // 0.
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityStateChangedListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + (int) (feedId ^ (feedId >>> 32));
    result = 31 * result + (content != null ? content.hashCode() : 0);
    result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
    result = 31 * result + (avatarurl != null ? avatarurl.hashCode() : 0);
    result = 31 * result + (canCheckDetail ? 1 : 0);
    result = 31 * result + sex;
    result = 31 * result + (basicInfoStr != null ? basicInfoStr.hashCode() : 0);
    result = 31 * result + (imageUrlList != null ? imageUrlList.hashCode() : 0);
    result = 31 * result + (showSayHiBtn ? 1 : 0);
    result = 31 * result + (canStartChat ? 1 : 0);
    result = 31 * result + (timeStr != null ? timeStr.hashCode() : 0);
    // Longs fold their high half into the low half before truncating. For example, viewCounts =
    // 2^32 + 5 gives (2^32 + 5) ^ 1 = 2^32 + 4, which truncates to 4.
    result = 31 * result + (int) (viewCounts ^ (viewCounts >>> 32));
    result = 31 * result + (int) (thumbUpCount ^ (thumbUpCount >>> 32));
    result = 31 * result + (thumbUpStatus ? 1 : 0);
    result = 31 * result + (vipStatus ? 1 : 0);
    result = 31 * result + (humanAuthStatus ? 1 : 0);
    result = 31 * result + (canShowMore ? 1 : 0);
    result = 31 * result + (onThumbUpChanged != null ? onThumbUpChanged.hashCode() : 0);
    result = 31 * result + (onContentClick != null ? onContentClick.hashCode() : 0);
    result = 31 * result + (onPhotoSelected != null ? onPhotoSelected.hashCode() : 0);
    result = 31 * result + (onDefaultClick != null ? onDefaultClick.hashCode() : 0);
    result = 31 * result + (onSvgaClick != null ? onSvgaClick.hashCode() : 0);
    result = 31 * result + (onMoreClick != null ? onMoreClick.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    // Lists only the row values, not the listeners or callbacks, and then appends the parent's own
    // string.
    return "DiscoverFeedViewModel_{"
        + "feedId=" + feedId
        + ", content=" + content
        + ", nickname=" + nickname
        + ", avatarurl=" + avatarurl
        + ", canCheckDetail=" + canCheckDetail
        + ", sex=" + sex
        + ", basicInfoStr=" + basicInfoStr
        + ", imageUrlList=" + imageUrlList
        + ", showSayHiBtn=" + showSayHiBtn
        + ", canStartChat=" + canStartChat
        + ", timeStr=" + timeStr
        + ", viewCounts=" + viewCounts
        + ", thumbUpCount=" + thumbUpCount
        + ", thumbUpStatus=" + thumbUpStatus
        + ", vipStatus=" + vipStatus
        + ", humanAuthStatus=" + humanAuthStatus
        + ", canShowMore=" + canShowMore
        + "}"
        + super.toString();
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, FeedItemHolder holder, int position) {
    // Reports through validateStateHasNotChangedSinceAdded when the model changed after being
    // added to the controller but before
    // binding; position goes with the report.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  /**
   * After bind, the bind listener sees the filled holder first. The check then reports if bind or
   * that listener changed the model.
   */
  @Override
  public void handlePostBind(FeedItemHolder holder, int position) {
    if (onBindListener != null) {
      onBindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
