/*
 * Concrete Epoxy model for a who-likes-me row, in the form Epoxy generates. It creates the holder,
 * defines equality and hashing over the data fields and callbacks, and checks under debug
 * validation that the model is not changed after being added. A controller adds it with addTo,
 * which records its hash. Epoxy then calls handlePreBind, bind from WhoLikeMeBaseModel and
 * handlePostBind, and both checks compare the current hash with the recorded one.
 */
package app.relationship;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class WhoLikeMeEpoxyModel extends WhoLikeMeBaseModel implements GeneratedModel, WhoLikeMeMarker {
    public com.airbnb.epoxy.OnModelBoundListener<WhoLikeMeEpoxyModel, WhoLikeMeHolder> onBindListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelUnboundListener<WhoLikeMeEpoxyModel, WhoLikeMeHolder> onUnbindListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<WhoLikeMeEpoxyModel, WhoLikeMeHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<WhoLikeMeEpoxyModel, WhoLikeMeHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(EpoxyController controller) {
        // super.addTo registers the model with the controller; addWithDebugValidation records the
        // current hashCode so the bind checks can detect later changes.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns this so calls can be chained; Epoxy matches models between builds by this id.
        super.id(id);
        return this;
    }

    /**
     * Empty, so views keep their listeners and images until the next bind overwrites them.
     */
    @Override
    public void unbind(WhoLikeMeHolder holder) {
    }

    @Override
    public WhoLikeMeHolder createNewHolder(ViewParent parent) {
        // No views are looked up here; Epoxy calls bindView on the new holder before bind uses it.
        return new WhoLikeMeHolder();
    }

    public WhoLikeMeMarker withValues(Number[] numberArr) {
        // Forwards to Epoxy's id(Number...), which derives a single id from all the numbers given.
        super.id(numberArr);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean z = true;
        if (o == this) {
            return true;
        }
        // Only another WhoLikeMeEpoxyModel can be equal; super.equals then compares the base model
        // state, such as the id.
        if (!(o instanceof WhoLikeMeEpoxyModel)) {
            return false;
        }
        boolean superEquals = super.equals(o);
        if (!superEquals) {
            return false;
        }
        WhoLikeMeEpoxyModel that = (WhoLikeMeEpoxyModel) o;
        if (that.onBindListener_epoxyGeneratedModel != null) {
            return false;
        }
        if (that.onUnbindListener_epoxyGeneratedModel != null) {
            return false;
        }
        if (that.onVisibilityChangedListener_epoxyGeneratedModel != null) {
            return false;
        }
        if (that.onVisibilityStateChangedListener_epoxyGeneratedModel != null) {
            return false;
        }
        // Data fields are compared in the same order they are hashed below; strings and callbacks
        // use null-aware equals.
        if (this.showDimImage != that.showDimImage) {
            return false;
        }
        String str = this.avatarUrl;
        if (str == null ? that.avatarUrl != null : !str.equals(that.avatarUrl)) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 == null ? that.nickname != null : !str2.equals(that.nickname)) {
            return false;
        }
        if (this.sexIsMan != that.sexIsMan) {
            return false;
        }
        if (this.age != that.age) {
            return false;
        }
        String str3 = this.heightStr;
        if (str3 == null ? that.heightStr != null : !str3.equals(that.heightStr)) {
            return false;
        }
        String str4 = this.distanceStr;
        if (str4 == null ? that.distanceStr != null : !str4.equals(that.distanceStr)) {
            return false;
        }
        if (this.sayHiBtnShowStatus != that.sayHiBtnShowStatus) {
            return false;
        }
        if (this.chatBtnShowStatus != that.chatBtnShowStatus) {
            return false;
        }
        // Callbacks count toward equality, so a new callback object that is not equal to the old
        // one makes Epoxy treat the model as changed and rebind it.
        if (this.onChatClick == null ? that.onChatClick != null : !this.onChatClick.equals(that.onChatClick)) {
            return false;
        }
        if (this.onSayHiClick == null ? that.onSayHiClick != null : !this.onSayHiClick.equals(that.onSayHiClick)) {
            return false;
        }
        if (this.onItemClick == null ? that.onItemClick != null : !this.onItemClick.equals(that.onItemClick)) {
            return false;
        }
        // The last field sets z instead of returning early; z stays true when both values are
        // null.
        if (this.onDimmedItemClick != null) {
            z = this.onDimmedItemClick.equals(that.onDimmedItemClick);
        } else if (that.onDimmedItemClick != null) {
            z = false;
        }
        return z;
    }

    @Override
    public int hashCode() {
        // The first four steps add 0 and only multiply the running value by 31. Every field hashed
        // after them is also compared in equals, so equal models produce equal hashes. Example:
        // two models that differ only in showDimImage differ by 1 at that step, and the difference
        // is then multiplied by 31 at each of the twelve later steps, with int overflow wrapping.
        int result = (super.hashCode() * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + 0;
        result = (result * 31) + (this.showDimImage ? 1 : 0);
        result = (result * 31) + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0);
        result = (result * 31) + (this.nickname != null ? this.nickname.hashCode() : 0);
        result = (result * 31) + (this.sexIsMan ? 1 : 0);
        result = (result * 31) + this.age;
        result = (result * 31) + (this.heightStr != null ? this.heightStr.hashCode() : 0);
        result = (result * 31) + (this.distanceStr != null ? this.distanceStr.hashCode() : 0);
        result = (result * 31) + (this.sayHiBtnShowStatus ? 1 : 0);
        result = (result * 31) + (this.chatBtnShowStatus ? 1 : 0);
        result = (result * 31) + (this.onChatClick != null ? this.onChatClick.hashCode() : 0);
        result = (result * 31) + (this.onSayHiClick != null ? this.onSayHiClick.hashCode() : 0);
        result = (result * 31) + (this.onItemClick != null ? this.onItemClick.hashCode() : 0);
        return (result * 31) + (this.onDimmedItemClick != null ? this.onDimmedItemClick.hashCode() : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int i) {
        // Throws with this message when debug validation is on and the hash no longer matches the
        // one recorded in addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // Lists the data fields but not the callbacks, then appends EpoxyModel's own description.
        return new StringBuilder("WhoLikeMeEpoxyModel_{showDimImage=").append(this.showDimImage).append(", avatarUrl=").append(this.avatarUrl).append(", nickname=").append(this.nickname).append(", sexIsMan=").append(this.sexIsMan).append(", age=").append(this.age).append(", heightStr=").append(this.heightStr).append(", distanceStr=").append(this.distanceStr).append(", sayHiBtnShowStatus=").append(this.sayHiBtnShowStatus).append(", chatBtnShowStatus=").append(this.chatBtnShowStatus).append("}").append(super.toString()).toString();
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        // Same check run after bind, so it catches changes that bind itself made to the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }
}
