/*
 * Concrete Epoxy model for a blurred friend card. It adds value-based equals, hashCode and
 * toString over the fields of DimFriendModelBase, creates UserCardHolder instances, and hooks
 * binding into Epoxy's debug validation. addTo records the model's state. handlePreBind and
 * handlePostBind later compare that state with hashCode, so no field that hashCode covers may
 * change between add and the end of bind. The four listener fields take part in equals only
 * through whether they are null.
 */
package app.relationship;

import android.view.ViewParent;

import java.util.List;

import pub.fury.im.features.user.PhotoInfo;

public class DimFriendEpoxyModel extends DimFriendModelBase implements com.airbnb.epoxy.GeneratedModel, FriendListModel {
    /**
     * None of the listener fields is read by bind or hashCode; equals only checks whether each one
     * is set.
     */
    public com.airbnb.epoxy.OnModelBoundListener<DimFriendEpoxyModel, UserCardHolder> boundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<DimFriendEpoxyModel, UserCardHolder> unboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<DimFriendEpoxyModel, UserCardHolder> visibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<DimFriendEpoxyModel, UserCardHolder> visibilityChangedListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The model is added to the controller before addWithDebugValidation is called with it.
        super.addTo(controller);
        // addWithDebugValidation stores the hashCode at add time, which the pre-bind and post-bind
        // checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Returns this after setting the id, so builder-style calls can go on with the same
        // instance.
        super.id(id);
        return this;
    }

    @Override
    public UserCardHolder createNewHolder(ViewParent parent) {
        // Each call yields a new, empty holder; Epoxy attaches the inflated view to it before bind
        // reads its fields.
        return new UserCardHolder();
    }

    @Override
    public void unbind(UserCardHolder holder) {
        // nothing to release on unbind
    }

    /**
     * Sets the id from several numbers through EpoxyModel.id(Number...) and returns the model
     * typed as FriendListModel.
     */
    public FriendListModel withIds(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        // The identity short-cut comes first. Then both the class check and EpoxyModel's own
        // equals must pass before any card field is compared.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DimFriendEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        DimFriendEpoxyModel other = (DimFriendEpoxyModel) obj;
        // models compare unequal when a listener is set on only one of them
        if ((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (other.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        }
        // Strings, the photo list and onItemClick compare with equals, where null equals only
        // null; booleans and voiceSloganTime compare by value.
        String str = this.avatarUrl;
        if (str != null ? !str.equals(other.avatarUrl) : other.avatarUrl != null) {
            return false;
        }
        String str3 = this.nickname;
        if (str3 != null ? !str3.equals(other.nickname) : other.nickname != null) {
            return false;
        }
        if (this.sexIsMan != other.sexIsMan) {
            return false;
        }
        if (this.authStatus != other.authStatus) {
            return false;
        }
        if (this.onlineStatus != other.onlineStatus) {
            return false;
        }
        String str5 = this.distanceStr;
        if (str5 != null ? !str5.equals(other.distanceStr) : other.distanceStr != null) {
            return false;
        }
        String str7 = this.basicInfoStr;
        if (str7 != null ? !str7.equals(other.basicInfoStr) : other.basicInfoStr != null) {
            return false;
        }
        String str9 = this.signatureStr;
        if (str9 != null ? !str9.equals(other.signatureStr) : other.signatureStr != null) {
            return false;
        }
        if (this.sayHiBtnShowStatus != other.sayHiBtnShowStatus) {
            return false;
        }
        if (this.vipStatus != other.vipStatus) {
            return false;
        }
        List<PhotoInfo> list = this.photoList;
        if (list != null ? !list.equals(other.photoList) : other.photoList != null) {
            return false;
        }
        if (this.voiceSloganTime != other.voiceSloganTime) {
            return false;
        }
        if (this.chatBtnShowStatus != other.chatBtnShowStatus) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onItemClick;
        // For a lambda that keeps Object.equals this is an identity check, so two models built
        // with different lambda instances count as unequal.
        if (function0 != null ? !function0.equals(other.onItemClick) : other.onItemClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field with factor 31, and int overflow
        // wraps. The listeners add nothing, so models that equals accepts still hash alike. The
        // constant zero terms still multiply by 31, which sets each field's weight: raising
        // voiceSloganTime by 1 moves the result by 31^5 = 28,629,151.
        int i = super.hashCode() * 31;
        int i1 = 0;
        String avatar = this.avatarUrl;
        int i3 = (((((i + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (avatar != null ? avatar.hashCode() : 0)) * 31;
        String name = this.nickname;
        int i4 = ((((i3 + (name != null ? name.hashCode() : 0)) * 31 + (this.sexIsMan ? 1 : 0)) * 31 + (this.authStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0))
                * 31;
        String distance = this.distanceStr;
        int i5 = (i4 + (distance != null ? distance.hashCode() : 0)) * 31;
        String basicInfo = this.basicInfoStr;
        int i6 = (i5 + (basicInfo != null ? basicInfo.hashCode() : 0)) * 31;
        String signature = this.signatureStr;
        int i7 = (((i6 + (signature != null ? signature.hashCode() : 0)) * 31 + (this.sayHiBtnShowStatus ? 1 : 0)) * 31 + (this.vipStatus ? 1 : 0)) * 31;
        List<PhotoInfo> list = this.photoList;
        int i8 = ((((((i7 + (list != null ? list.hashCode() : 0)) * 31 + this.voiceSloganTime) * 31 + 0) * 31 + (this.chatBtnShowStatus ? 1 : 0)) * 31 + 0) * 31 + 0)
                * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onItemClick;
        // onItemClick is added last, with no further factor of 31.
        return i8 + (function0 != null ? function0.hashCode() : i1);
    }

    @Override
    public void handlePostBind(Object holder, int position) {
        // Runs after bind and fails if bind itself changed a hashed field; the adapter position
        // goes into the message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Lists the data fields but not the listeners or onItemClick, then appends EpoxyModel's
        // own toString after the closing brace.
        StringBuilder builder = new StringBuilder("DimFriendEpoxyModel_{avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", sexIsMan=");
        builder.append(this.sexIsMan);
        builder.append(", authStatus=");
        builder.append(this.authStatus);
        builder.append(", onlineStatus=");
        builder.append(this.onlineStatus);
        builder.append(", distanceStr=");
        builder.append(this.distanceStr);
        builder.append(", basicInfoStr=");
        builder.append(this.basicInfoStr);
        builder.append(", signatureStr=");
        builder.append(this.signatureStr);
        builder.append(", sayHiBtnShowStatus=");
        builder.append(this.sayHiBtnShowStatus);
        builder.append(", vipStatus=");
        builder.append(this.vipStatus);
        builder.append(", photoList=");
        builder.append(this.photoList);
        builder.append(", voiceSloganTime=");
        builder.append(this.voiceSloganTime);
        builder.append(", chatBtnShowStatus=");
        builder.append(this.chatBtnShowStatus);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object holder, int position) {
        // Checks before binding that no hashed field changed after addTo stored the state; Epoxy
        // throws here only when debug validation is enabled.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
