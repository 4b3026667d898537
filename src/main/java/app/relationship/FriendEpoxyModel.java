/*
 * Epoxy row model for one person, layered on FriendModelBase, which owns the data fields and
 * binding. The id setters return the model itself so calls can chain, and addTo registers it with
 * a controller. The pre- and post-bind hooks each run Epoxy's state check with a message naming
 * the stage where a change was found. equals and hashCode decide whether two rows hold the same
 * content. They cover every data field and callback declared in FriendModelBase, while the four
 * listener fields count only by being set or not.
 */
package app.relationship;

import android.view.ViewParent;

public class FriendEpoxyModel extends FriendModelBase implements com.airbnb.epoxy.GeneratedModel, FriendModelBuilder {
    /**
     * Listener slots. equals looks only at whether each is null, and hashCode gives each a fixed
     * 0, so swapping one non-null listener for another leaves two models equal.
     */
    public com.airbnb.epoxy.OnModelBoundListener onBoundListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelUnboundListener onUnboundListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener onVisibilityChangedListener_epoxyGeneratedModel;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    /**
     * Each call returns an empty holder. Its views are filled in later by FriendViewHolder.bindView.
     */
    @Override
    public FriendViewHolder createNewHolder(ViewParent viewParent) {
        return new FriendViewHolder();
    }

    /**
     * Sets the id from several numbers through the base id overload that takes a Number array, and
     * returns this as a FriendModelBuilder for chaining.
     */
    public FriendModelBuilder b0(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        // The model is added to the controller before addWithDebugValidation is called with that controller.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public boolean equals(Object obj) {
        // Identity short-cut first. Anything that is not a FriendEpoxyModel, null included, is
        // unequal before the base comparison runs.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof FriendEpoxyModel)) {
            return false;
        }
        // The base class's own equality must hold before any field here is compared.
        if (!super.equals(obj)) {
            return false;
        }
        FriendEpoxyModel friendEpoxyModel = (FriendEpoxyModel) obj;
        // These four checks test presence only, so two models whose bound listeners are different
        // non-null objects still pass them.
        if ((this.onBoundListener_epoxyGeneratedModel == null) != (friendEpoxyModel.onBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onUnboundListener_epoxyGeneratedModel == null) != (friendEpoxyModel.onUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityStateChangedListener_epoxyGeneratedModel == null) != (friendEpoxyModel.onVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onVisibilityChangedListener_epoxyGeneratedModel == null) != (friendEpoxyModel.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        // Primitive fields are compared directly, in the same order hashCode folds them in.
        if (this.userId != friendEpoxyModel.userId) {
            return false;
        }
        if (this.voiceTime != friendEpoxyModel.voiceTime) {
            return false;
        }
        if (this.voicePlaying != friendEpoxyModel.voicePlaying) {
            return false;
        }
        // Strings and callbacks use a null-safe equals: both null counts as a match, and exactly
        // one null does not.
        if (this.avatarUrl != null) {
            if (!this.avatarUrl.equals(friendEpoxyModel.avatarUrl)) {
                return false;
            }
        } else if (friendEpoxyModel.avatarUrl != null) {
            return false;
        }
        if (this.nickname != null) {
            if (!this.nickname.equals(friendEpoxyModel.nickname)) {
                return false;
            }
        } else if (friendEpoxyModel.nickname != null) {
            return false;
        }
        if (this.sexIsMan != friendEpoxyModel.sexIsMan) {
            return false;
        }
        if (this.authStatus != friendEpoxyModel.authStatus) {
            return false;
        }
        if (this.onlineStatus != friendEpoxyModel.onlineStatus) {
            return false;
        }
        if (this.basicInfoStr != null) {
            if (!this.basicInfoStr.equals(friendEpoxyModel.basicInfoStr)) {
                return false;
            }
        } else if (friendEpoxyModel.basicInfoStr != null) {
            return false;
        }
        if (this.signatureStr != null) {
            if (!this.signatureStr.equals(friendEpoxyModel.signatureStr)) {
                return false;
            }
        } else if (friendEpoxyModel.signatureStr != null) {
            return false;
        }
        if (this.vipStatus != friendEpoxyModel.vipStatus) {
            return false;
        }
        if (this.sayHiBtnShowStatus != friendEpoxyModel.sayHiBtnShowStatus) {
            return false;
        }
        if (this.chatBtnShowStatus != friendEpoxyModel.chatBtnShowStatus) {
            return false;
        }
        if (this.sayHiCallback != null) {
            if (!this.sayHiCallback.equals(friendEpoxyModel.sayHiCallback)) {
                return false;
            }
        } else if (friendEpoxyModel.sayHiCallback != null) {
            return false;
        }
        if (this.chatCallback != null) {
            if (!this.chatCallback.equals(friendEpoxyModel.chatCallback)) {
                return false;
            }
        } else if (friendEpoxyModel.chatCallback != null) {
            return false;
        }
        if (this.rootClickCallback != null) {
            if (!this.rootClickCallback.equals(friendEpoxyModel.rootClickCallback)) {
                return false;
            }
        } else if (friendEpoxyModel.rootClickCallback != null) {
            return false;
        }
        // The last check returns directly: if both are null the models are equal, otherwise the
        // callback's own equals decides.
        kotlin.jvm.functions.Function0<kotlin.Unit> aVar = this.voiceClickCallback;
        kotlin.jvm.functions.Function0<kotlin.Unit> aVar2 = friendEpoxyModel.voiceClickCallback;
        return aVar != null ? aVar.equals(aVar2) : aVar2 == null;
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and folds in each field with the multiply-by-31 step,
        // following the field order of equals.
        int result = super.hashCode() * 31;
        long j = this.userId;
        // The four + 0 terms are the listener slots, so they never change the hash, which agrees
        // with equals ignoring which listener is set. (int)(j ^ j >>> 32) folds the long id into
        // an int. For userId 4294967296, j >>> 32 is 1, j ^ 1 is 4294967297, and the int cast
        // keeps the low 32 bits, giving 1.
        result = (((((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (int) (j ^ j >>> 32)) * 31 + this.voiceTime) * 31
                + (this.voicePlaying ? 1 : 0)) * 31;
        String str = this.avatarUrl;
        result = (result + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nickname;
        // Each boolean adds 1 when true and 0 when false before the next multiply.
        result = ((((result + (str2 != null ? str2.hashCode() : 0)) * 31 + (this.sexIsMan ? 1 : 0)) * 31
                + (this.authStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0)) * 31;
        String str3 = this.basicInfoStr;
        result = (result + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.signatureStr;
        result = ((((result + (str4 != null ? str4.hashCode() : 0)) * 31 + (this.vipStatus ? 1 : 0)) * 31
                + (this.sayHiBtnShowStatus ? 1 : 0)) * 31 + (this.chatBtnShowStatus ? 1 : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> aVar = this.sayHiCallback;
        result = (result + (aVar != null ? aVar.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> aVar1 = this.chatCallback;
        result = (result + (aVar1 != null ? aVar1.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> aVar2 = this.rootClickCallback;
        result = (result + (aVar2 != null ? aVar2.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> aVar3 = this.voiceClickCallback;
        // The final term is added without a trailing multiply.
        return result + (aVar3 != null ? aVar3.hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        FriendViewHolder holder = (FriendViewHolder) obj;
        // Runs after the bind. If the check fails, its message says the bind call itself changed
        // the model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(com.airbnb.epoxy.EpoxyHolder qVar) {
        // Nothing is undone here. The next bindHolder overwrites texts, visibility and click
        // listeners on the reused holder.
        FriendViewHolder holder = (FriendViewHolder) qVar;
    }

    @Override
    public String toString() {
        // Lists only the data fields and leaves out callbacks and listeners. The base string is
        // appended after the closing brace.
        StringBuilder sb = new StringBuilder("FriendEpoxyModel_{userId=");
        sb.append(this.userId);
        sb.append(", voiceTime=");
        sb.append(this.voiceTime);
        sb.append(", voicePlaying=");
        sb.append(this.voicePlaying);
        sb.append(", avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", nickname=");
        sb.append(this.nickname);
        sb.append(", sexIsMan=");
        sb.append(this.sexIsMan);
        sb.append(", authStatus=");
        sb.append(this.authStatus);
        sb.append(", onlineStatus=");
        sb.append(this.onlineStatus);
        sb.append(", basicInfoStr=");
        sb.append(this.basicInfoStr);
        sb.append(", signatureStr=");
        sb.append(this.signatureStr);
        sb.append(", vipStatus=");
        sb.append(this.vipStatus);
        sb.append(", sayHiBtnShowStatus=");
        sb.append(this.sayHiBtnShowStatus);
        sb.append(", chatBtnShowStatus=");
        sb.append(this.chatBtnShowStatus);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder uVar, Object obj, int i) {
        FriendViewHolder holder = (FriendViewHolder) obj;
        // Runs before the bind, with a message blaming a change made between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
