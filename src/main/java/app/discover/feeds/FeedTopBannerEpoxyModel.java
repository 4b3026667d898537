package app.discover.feeds;

import android.view.ViewParent;

import com.garrerix.android.core.AdsItem;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Banner model whose equality uses the parent's equals, the four listeners, imageResUrl and
 * onItemClick.
 */
public class FeedTopBannerEpoxyModel extends FeedTopBannerModel implements com.airbnb.epoxy.GeneratedModel, FeedTopBannerView {
    public com.airbnb.epoxy.OnModelBoundListener onBindListener;
    public com.airbnb.epoxy.OnModelUnboundListener onUnbindListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener onVisibilityChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener onVisibilityStateChangedListener;
    /** The ads under the generated model's name (the controller sets it, equals compares it); bind hands it to adsItems. */
    public List<AdsItem> imageResUrl;

    @Override
    public void bindHolder(FeedTopBannerHolder holder) {
        adsItems = imageResUrl;
        super.bindHolder(holder);
    }

    /** EpoxyModel's onMutation() is protected and final: the controller's model.onMutation() resolves to this overload. */
    public void onMutation(Object... none) {
        super.onMutation();
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The model adds itself to the controller first, then passes the same controller to addWithDebugValidation.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        // Returns this so chained calls keep the subclass type.
        return this;
    }

    @Override
    public FeedTopBannerHolder createNewHolder(ViewParent viewParent) {
        // The holder is created without reading the parent view.
        return new FeedTopBannerHolder();
    }

    public void unbind(FeedTopBannerHolder holder) {
        FeedTopBannerHolder feedTopBannerHolder = holder;
    }

    public FeedTopBannerEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof FeedTopBannerEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        FeedTopBannerEpoxyModel that = (FeedTopBannerEpoxyModel) other;
        // The two are unequal when a listener is set on one model but not on the other.
        if ((this.onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener == null) != (that.onVisibilityStateChangedListener == null)) {
            return false;
        }
        List<AdsItem> list = this.imageResUrl;
        // A null imageResUrl is equal only to another null imageResUrl.
        if (list == null ? that.imageResUrl != null : !list.equals(that.imageResUrl)) {
            return false;
        }
        Function1<? super AdsItem, Unit> onItemClick = this.onItemClick;
        return onItemClick == null ? that.onItemClick == null : onItemClick.equals(that.onItemClick);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode() * 31;
        List<AdsItem> list = this.imageResUrl;
        // The four "+ 0" terms hold the listener slots at their null hash. That stays consistent
        // with equals, which compares only whether each listener is set.
        int hashCode = (((((((result + 0) * 31) + 0) * 31) + 0) * 31 + 0) * 31 + (list != null ? list.hashCode() : 0)) * 31;
        Function1<? super AdsItem, Unit> onItemClick = this.onItemClick;
        return hashCode + (onItemClick != null ? onItemClick.hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        FeedTopBannerHolder feedTopBannerHolder = (FeedTopBannerHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Only imageResUrl is listed, followed by the parent's text.
        return "FeedTopBannerEpoxyModel_{imageResUrl=" + this.imageResUrl + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        FeedTopBannerHolder feedTopBannerHolder = (FeedTopBannerHolder) holder;
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
