/*
 * A concrete ChatItem that supplies Epoxy's generated-model hooks. It creates the holder, adds
 * itself to a controller with debug validation, and checks before and after each bind that its
 * state has not changed since it was added. equals and hashCode cover every display field and
 * callback, so Epoxy's diffing rebinds a row when something it shows or calls differs. The four
 * Epoxy listener fields count only by whether they are set. Fields changed after adding should go
 * through onMutation.
 */
package app.session.chat2;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Model View
 */
public class ChatItemModel extends ChatItem implements GeneratedModel<ChatItem.Holder>, ChatItemBuilder {
    /**
     * equals returns false when the two models differ in which of these listeners are set.
     */
    public OnModelUnboundListener<ChatItemModel, ChatItem.Holder> unboundListener;
    public OnModelBoundListener<ChatItemModel, ChatItem.Holder> boundListener;
    public OnModelVisibilityStateChangedListener<ChatItemModel, ChatItem.Holder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<ChatItemModel, ChatItem.Holder> visibilityChangedListener;

    @Override
    public void handlePostBind(ChatItem.Holder holder, int position) {
        // Checking after bind catches a bind that mutated the model, and the report includes the
        // row position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // 即 controller.addInternal(this)
        super.addTo(controller);
        // super.addTo hands the model to the controller; addWithDebugValidation then records this
        // model's hashCode, which the pre-bind and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public ChatItemModel id(long id) {
        // Returns this typed as ChatItemModel so that calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder view, ChatItem.Holder holder, int position) {
        // A field set after adding without onMutation changes hashCode, and that change is caught
        // here before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void unbind(ChatItem.Holder holder) {
        // 无需额外处理
    }

    @Override
    public ChatItem.Holder createNewHolder(ViewParent parent) {
        // Returns an empty Holder, which Epoxy fills through bindView on an inflated view before
        // bind runs.
        return new ChatItem.Holder();
    }

    /**
     * Same effect as id(long), but the result is typed as ChatItemBuilder.
     */
    public ChatItemBuilder withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            if (!(o instanceof ChatItemModel)) {
                return false;
            } else if (!super.equals(o)) {
                return false;
            } else {
                ChatItemModel that = (ChatItemModel) o;
                // 比较双方的监听是否同为空
                if ((this.boundListener == null ? 1 : 0) != (that.boundListener == null ? 1 : 0)) {
                    return false;
                } else if ((this.unboundListener == null ? 1 : 0) != (that.unboundListener == null ? 1 : 0)) {
                    return false;
                } else if ((this.visibilityChangedListener == null ? 1 : 0) != (that.visibilityChangedListener == null ? 1 : 0)) {
                    return false;
                } else if ((this.visibilityStateChangedListener == null ? 1 : 0) != (that.visibilityStateChangedListener == null ? 1 : 0)) {
                    return false;
                } else {
                    // Boxed and string fields use null-safe equals: two nulls match, and two Longs
                    // with the same value match even when they are separate boxes.
                    if (this.time != null ? ! this.time .equals(that.time) : that.time != null) {
                        return false;
                    } else if (this.imageUrl != null ? ! this.imageUrl .equals(that.imageUrl) : that.imageUrl != null) {
                        return false;
                    } else if (this.userName != null ? ! this.userName .equals(that.userName) : that.userName != null) {
                        return false;
                    } else if (this.message != null ? ! this.message .equals(that.message) : that.message != null) {
                        return false;
                    } else if (this.unreadCount != null ? ! this.unreadCount .equals(that.unreadCount) : that.unreadCount != null) {
                        return false;
                    } else if (this.distanceStr != null ? ! this.distanceStr .equals(that.distanceStr) : that.distanceStr != null) {
                        return false;
                    } else if (this.vipStatus != that.vipStatus) {
                        return false;
                    } else if (this.hasCoins != that.hasCoins) {
                        return false;
                    } else if (this.onlineStatus != that.onlineStatus) {
                        return false;
                    } else if (this.inCalling != that.inCalling) {
                        return false;
                    } else if (this.top != that.top) {
                        return false;
                    } else {
                        // Callbacks are compared with their own equals; a lambda object that does
                        // not override it matches only itself, so rebuilding the model with a
                        // fresh lambda makes it unequal.
                        return !(this.onClickAction != null ? ! this.onClickAction .equals(that.onClickAction) : that.onClickAction != null) && !(this.onLongClickAction != null ? ! this.onLongClickAction .equals(that.onLongClickAction) : that.onLongClickAction != null) && !(this.longClickCallback != null ? ! this.longClickCallback .equals(that.longClickCallback) : that.longClickCallback != null);
                    }
                }
            }
        }
    }

    @Override
    public String toString() {
        // Lists the display fields but no callbacks or listeners, then appends the base-class
        // text.
        return "ChatItemViewModel_{" + "time=" + this.time + ", imageUrl=" + this.imageUrl + ", name=" + this.userName + ", message=" + this.message + ", unreadCount=" + this.unreadCount + ", distanceStr=" + this.distanceStr + ", vipStatus=" + this.vipStatus + ", hasCoins=" + this.hasCoins + ", onlineStatus=" + this.onlineStatus + ", inCalling=" + this.inCalling + ", top=" + this.top + "}" + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // 监听不参与哈希计算
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (this.time != null ? this.time .hashCode() : 0);
        result = 31 * result + (this.imageUrl != null ? this.imageUrl .hashCode() : 0);
        result = 31 * result + (this.userName != null ? this.userName .hashCode() : 0);
        result = 31 * result + (this.message != null ? this.message .hashCode() : 0);
        result = 31 * result + (this.unreadCount != null ? this.unreadCount .hashCode() : 0);
        result = 31 * result + (this.distanceStr != null ? this.distanceStr .hashCode() : 0);
        result = 31 * result + (this.vipStatus ? 1 : 0);
        result = 31 * result + (this.hasCoins ? 1 : 0);
        result = 31 * result + (this.onlineStatus ? 1 : 0);
        result = 31 * result + (this.inCalling ? 1 : 0);
        result = 31 * result + (this.top ? 1 : 0);
        // Because the callbacks' hashes are included, swapping a callback after adding changes the
        // hash, and the debug validation then reports it.
        result = 31 * result + (this.onClickAction != null ? this.onClickAction .hashCode() : 0);
        result = 31 * result + (this.onLongClickAction != null ? this.onLongClickAction .hashCode() : 0);
        result = 31 * result + (this.longClickCallback != null ? this.longClickCallback .hashCode() : 0);
        return result;
    }

    /** Controllers outside the package set fields after `model.onMutation()` (the inlined setters). */
    public void onMutation(Object... none) { super.onMutation(); }
}
