/*
 * Concrete Epoxy model for the recommended-user card. It creates the holder and checks, before and
 * after bind, that the model's hash has not changed since it was added. It defines value-based
 * equals and hashCode over every data field and callback. Epoxy compares models through these when
 * diffing, so a field not compared here would not on its own mark a card as changed. The four
 * listener fields count only as null checks.
 */
package app.match.recommend;

import android.view.ViewParent;

import chat.util.ops.MessageUtils;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class MatchRecommendFemaleEpoxyModel_ extends MatchRecommendFemaleEpoxyModel implements GeneratedModel, RecommendModelMarker {

    /**
     * Read only in equals, where only null versus non-null matters; hashCode adds 0 for it.
     */
    public OnModelBoundListener<MatchRecommendFemaleEpoxyModel_, RecommendHolder> boundListener;

    public OnModelUnboundListener<MatchRecommendFemaleEpoxyModel_, RecommendHolder> unboundListener;

    public OnModelVisibilityStateChangedListener<MatchRecommendFemaleEpoxyModel_, RecommendHolder> visibilityStateListener;

    public OnModelVisibilityChangedListener<MatchRecommendFemaleEpoxyModel_, RecommendHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs the debug validation after the base add, which records the state that the validate
        // calls in pre-bind and post-bind compare against.
        this.addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        // Returns this so calls chain, typed as the base EpoxyModel.
        return this;
    }

    @Override
    public RecommendHolder createNewHolder(ViewParent parent) {
        // Epoxy calls bindView on this empty holder with the inflated view before bind reads its
        // fields.
        return new RecommendHolder();
    }

    @Override
    public void unbind(RecommendHolder holder) {
        // Nothing is released here, so views keep their listeners until the next bind replaces
        // them.
        RecommendHolder recommendHolder = holder;
    }

    /**
     * Sets the id from several numbers through the base varargs id and returns the marker type.
     */
    public RecommendModelMarker setIds(Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * Two models match only when the other has no listener set and every data field and callback
     * agrees. Callbacks compare with their own equals.
     */
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof MatchRecommendFemaleEpoxyModel_)) {
            return false;
        } else if (!super.equals(other)) {
            return false;
        } else {
            MatchRecommendFemaleEpoxyModel_ that = (MatchRecommendFemaleEpoxyModel_) other;
            // Listeners are never set on this model, so any set listener makes them unequal
            if (that.boundListener != null) {
                return false;
            } else if (that.unboundListener != null) {
                return false;
            } else if (that.visibilityStateListener != null) {
                return false;
            } else if (that.visibilityListener != null) {
                return false;
            } else if (userId != that.userId) {
                return false;
            } else {
                // Null-safe comparison, although the base class starts these strings as empty
                // rather than null.
                if (this.avatarUrl != null ? !this.avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
                    return false;
                } else if (this.nickname != null ? !this.nickname.equals(that.nickname) : that.nickname != null) {
                    return false;
                } else if (age != that.age) {
                    return false;
                } else if (canChat != that.canChat) {
                    return false;
                } else if (vipStatus != that.vipStatus) {
                    return false;
                } else if (onlineStatus != that.onlineStatus) {
                    return false;
                } else if (showCoinIconOrNot != that.showCoinIconOrNot) {
                    return false;
                } else if (busyOrNot != that.busyOrNot) {
                    return false;
                } else {
                    // Callbacks are compared like data, so assigning a different callback object
                    // makes the models unequal.
                    if (this.chatClickAction != null ? !this.chatClickAction.equals(that.chatClickAction) : that.chatClickAction != null) {
                        return false;
                    } else if (this.sayHiClickAction != null ? !this.sayHiClickAction.equals(that.sayHiClickAction) : that.sayHiClickAction != null) {
                        return false;
                    } else if (this.rootClickAction != null ? !this.rootClickAction.equals(that.rootClickAction) : that.rootClickAction != null) {
                        return false;
                    } else {
                        if (this.region != null ? !this.region.equals(that.region) : that.region != null) {
                            return false;
                        } else {
                            return true;
                        }
                    }
                }
            }
        }
    }

    public int hashCode() {
        int hash = super.hashCode();
        // The four listener slots always add 0, in line with equals treating them only as absent;
        // they still multiply the hash by 31 each.
        hash = (hash * 31 + 0) * 31 + 0;
        hash = hash * 31 + 0;
        hash = hash * 31 + 0;
        // Folds the 64-bit id into an int by XOR of its halves; for example userId 2^32 + 5 gives
        // 1 XOR 5 = 4 in the low bits.
        hash = hash * 31 + (int) (userId ^ userId >>> 32);
        hash = hash * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        hash = hash * 31 + (this.nickname != null ? this.nickname.hashCode() : 0);
        hash = hash * 31 + age;
        // Each boolean adds 1 or 0, in the same order equals checks them.
        hash = hash * 31 + (canChat ? 1 : 0);
        hash = hash * 31 + (vipStatus ? 1 : 0);
        hash = hash * 31 + (onlineStatus ? 1 : 0);
        hash = hash * 31 + (showCoinIconOrNot ? 1 : 0);
        hash = hash * 31 + (busyOrNot ? 1 : 0);
        hash = hash * 31 + (this.chatClickAction != null ? this.chatClickAction.hashCode() : 0);
        hash = hash * 31 + (this.sayHiClickAction != null ? this.sayHiClickAction.hashCode() : 0);
        hash = hash * 31 + (this.rootClickAction != null ? this.rootClickAction.hashCode() : 0);
        hash = hash * 31 + (this.region != null ? this.region.hashCode() : 0);
        return hash;
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        RecommendHolder recommendHolder = (RecommendHolder) holder;
        // Epoxy compares the current hashCode with the one recorded when the model was added and
        // throws with this message if bind changed a field.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Lists only data fields, not callbacks or listeners, then appends the base toString.
        return MessageUtils.newBuilderFromString("MatchRecommendFemaleEpoxyModel_{userId=").append(userId).append(", avatarUrl=").append(avatarUrl)
                .append(", nickname=").append(nickname).append(", age=").append(age).append(", canChat=").append(canChat)
                .append(", vipStatus=").append(vipStatus).append(", onlineStatus=").append(onlineStatus).append(", showCoinIconOrNot=")
                .append(showCoinIconOrNot).append(", busyOrNot=").append(busyOrNot).append(", region=").append(this.region).append("}")
                .append(super.toString()).toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        RecommendHolder recommendHolder = (RecommendHolder) holder;
        // Same check before binding, catching writes made after the controller added the model.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * The controller (another package) marks each field change through this before it writes the field: EpoxyModel's
     * own onMutation() is protected and final, so the controller's model.onMutation() resolves to this overload.
     */
    public void onMutation(Object... none) {
        // The varargs are ignored; only the base mutation check runs.
        super.onMutation();
    }
}
