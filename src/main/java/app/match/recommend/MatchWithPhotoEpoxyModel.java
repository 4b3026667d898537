/*
 * Concrete Epoxy model for the photo row. Its chaining setters call onMutation before writing a
 * field. Its value-based equals and hashCode are what Epoxy's diffing uses to decide whether a row
 * must be bound again. The checks before and after bind compare the model's current state with its
 * state when it was added to a controller. createNewHolder supplies an empty MatchWithPhotoHolder,
 * and Epoxy has its bindView fill the views before MatchWithPhotoBaseModel.bind reads them.
 */
package app.match.recommend;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Concrete row model. equals and hashCode cover every field bind() binds plus the callbacks, so a model
 * with unchanged content compares equal and a changed one does not.
 */
public class MatchWithPhotoEpoxyModel extends MatchWithPhotoBaseModel implements GeneratedModel<MatchWithPhotoHolder>, MatchWithPhotoModelBuilder {
    /**
     * The listener slots are public. equals requires them to be null on the other model, and
     * hashCode ignores them.
     */
    public OnModelBoundListener<MatchWithPhotoEpoxyModel, MatchWithPhotoHolder> onBoundListener_epoxyGeneratedModel;
    public OnModelUnboundListener<MatchWithPhotoEpoxyModel, MatchWithPhotoHolder> onUnboundListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<MatchWithPhotoEpoxyModel, MatchWithPhotoHolder> onVisibilityChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<MatchWithPhotoEpoxyModel, MatchWithPhotoHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Adds itself to the controller before addWithDebugValidation is called.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Calls the base id setter and returns this for chaining. The declared return type is
     * EpoxyModel, so a chained call sees only the base methods.
     */
    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Clears nothing; the views keep their content and listeners until the next bind overwrites
     * every view bind touches.
     */
    @Override
    public void unbind(MatchWithPhotoHolder holder) {
    }

    /**
     * Returns an empty holder; Epoxy calls its bindView with the inflated item view before bind
     * reads any field.
     */
    @Override
    public MatchWithPhotoHolder createNewHolder(ViewParent viewParent) {
        return new MatchWithPhotoHolder();
    }

    /**
     * Same effect as idString, but returned as the builder interface type.
     */
    public MatchWithPhotoModelBuilder setIdString(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Passes the array to the base id overload that takes several numbers, so a row can be keyed
     * by more than one value.
     */
    public MatchWithPhotoModelBuilder setIdNumbers(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Checks run cheapest first: identity, class, the base model's comparison, the other model's
     * listener slots, primitive fields, and then null-safe comparisons of the strings, the list
     * and the callbacks. The first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchWithPhotoEpoxyModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        MatchWithPhotoEpoxyModel matchWithPhotoEpoxyModel = (MatchWithPhotoEpoxyModel) obj;
        // This model's listeners count as unset, so only a model without listeners matches.
        if (1 != (matchWithPhotoEpoxyModel.onBoundListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
        }
        if (1 != (matchWithPhotoEpoxyModel.onUnboundListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
        }
        if (1 != (matchWithPhotoEpoxyModel.onVisibilityChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
        }
        if (1 != (matchWithPhotoEpoxyModel.onVisibilityStateChangedListener_epoxyGeneratedModel == null ? 1 : 0)) {
            return false;
        }
        // These three primitives are compared together before any string work.
        if (this.userId != matchWithPhotoEpoxyModel.userId || this.voiceTime != matchWithPhotoEpoxyModel.voiceTime || this.voicePlaying != matchWithPhotoEpoxyModel.voicePlaying) {
            return false;
        }
        String str = this.avatarUrl;
        // Null-safe: two nulls compare equal, but a null and an empty string do not.
        if (str == null ? matchWithPhotoEpoxyModel.avatarUrl != null : !str.equals(matchWithPhotoEpoxyModel.avatarUrl)) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 == null ? matchWithPhotoEpoxyModel.nickname != null : !str2.equals(matchWithPhotoEpoxyModel.nickname)) {
            return false;
        }
        if (this.sexIsMan != matchWithPhotoEpoxyModel.sexIsMan) {
            return false;
        }
        if (this.authStatus != matchWithPhotoEpoxyModel.authStatus) {
            return false;
        }
        String str3 = this.basicInfoStr;
        if (str3 == null ? matchWithPhotoEpoxyModel.basicInfoStr != null : !str3.equals(matchWithPhotoEpoxyModel.basicInfoStr)) {
            return false;
        }
        String str4 = this.signatureStr;
        if (str4 == null ? matchWithPhotoEpoxyModel.signatureStr != null : !str4.equals(matchWithPhotoEpoxyModel.signatureStr)) {
            return false;
        }
        if (this.sayHiBtnShowStatus != matchWithPhotoEpoxyModel.sayHiBtnShowStatus) {
            return false;
        }
        if (this.vipStatus != matchWithPhotoEpoxyModel.vipStatus) {
            return false;
        }
        if (this.onlineStatus != matchWithPhotoEpoxyModel.onlineStatus) {
            return false;
        }
        if (this.chatBtnShowStatus != matchWithPhotoEpoxyModel.chatBtnShowStatus) {
            return false;
        }
        if (this.showCoinIconOrNot != matchWithPhotoEpoxyModel.showCoinIconOrNot) {
            return false;
        }
        if (this.busyOrNot != matchWithPhotoEpoxyModel.busyOrNot) {
            return false;
        }
        // List.equals compares element by element, so a new list with the same URLs in the same
        // order keeps the models equal; ["a","b"] against ["b","a"] does not.
        List<String> list = this.photoUrlList;
        if (list == null ? matchWithPhotoEpoxyModel.photoUrlList != null : !list.equals(matchWithPhotoEpoxyModel.photoUrlList)) {
            return false;
        }
        // Callbacks use their own equals. A lambda that does not override it compares by identity,
        // so building a fresh lambda on each rebuild makes the model unequal and the row is bound
        // again.
        Function0<Unit> function0 = this.onSayHiButtonClick;
        if (function0 == null ? matchWithPhotoEpoxyModel.onSayHiButtonClick != null : !function0.equals(matchWithPhotoEpoxyModel.onSayHiButtonClick)) {
            return false;
        }
        Function0<Unit> function02 = this.onSayHiEffectFinish;
        if (function02 == null ? matchWithPhotoEpoxyModel.onSayHiEffectFinish != null : !function02.equals(matchWithPhotoEpoxyModel.onSayHiEffectFinish)) {
            return false;
        }
        Function0<Unit> function03 = this.onChatClick;
        if (function03 == null ? matchWithPhotoEpoxyModel.onChatClick != null : !function03.equals(matchWithPhotoEpoxyModel.onChatClick)) {
            return false;
        }
        Function0<Unit> function04 = this.onVoiceClick;
        // The last check inverts the pattern and returns true when onVoiceClick matches, which can
        // only be reached after every earlier check passed.
        if (function04 == null ? matchWithPhotoEpoxyModel.onVoiceClick == null : function04.equals(matchWithPhotoEpoxyModel.onVoiceClick)) {
            return true;
        }
        return false;
    }

    /**
     * Folds the same fields as equals, in the same order, with a multiply-by-31 chain, and int
     * overflow simply wraps. Booleans add 1 or 0, and null references add 0.
     */
    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        // (int) (userId ^ userId >>> 32) folds the long the same way Long.hashCode does. For
        // userId 4294967297 (2^32 + 1), both halves are 1, so the fold gives 0.
        long userId = this.userId;
        // The four listener slots always contribute 0.
        int hashCode2 = (((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (int) (userId ^ userId >>> 32)) * 31 + this.voiceTime) * 31
                + (this.voicePlaying ? 1 : 0)) * 31;
        hashCode2 = (hashCode2 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31;
        hashCode2 = (((hashCode2 + (this.nickname != null ? this.nickname.hashCode() : 0)) * 31 + (this.sexIsMan ? 1 : 0)) * 31 + (this.authStatus ? 1 : 0)) * 31;
        hashCode2 = (hashCode2 + (this.basicInfoStr != null ? this.basicInfoStr.hashCode() : 0)) * 31;
        hashCode2 = (((((((hashCode2 + (this.signatureStr != null ? this.signatureStr.hashCode() : 0)) * 31 + (this.sayHiBtnShowStatus ? 1 : 0)) * 31
                + (this.vipStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0)) * 31 + (this.chatBtnShowStatus ? 1 : 0)) * 31
                + (this.showCoinIconOrNot ? 1 : 0)) * 31 + (this.busyOrNot ? 1 : 0)) * 31;
        hashCode2 = (hashCode2 + (this.photoUrlList != null ? this.photoUrlList.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.onSayHiButtonClick != null ? this.onSayHiButtonClick.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.onSayHiEffectFinish != null ? this.onSayHiEffectFinish.hashCode() : 0)) * 31;
        hashCode2 = (hashCode2 + (this.onChatClick != null ? this.onChatClick.hashCode() : 0)) * 31;
        int i = 0;
        if (this.onVoiceClick != null) {
            i = this.onVoiceClick.hashCode();
        }
        return hashCode2 + i;
    }

    /**
     * Any field that feeds hashCode counts here, so a change made by bind or anything it calls is
     * reported with this message.
     */
    @Override
    public void handlePostBind(MatchWithPhotoHolder holder, int position) {
        // Passes validateStateHasNotChangedSinceAdded the position and a message naming the bind
        // call. handlePreBind differs only in the message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Lists the data fields but not the callbacks or listeners, then appends the base model's own
     * string.
     */
    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("MatchWithPhotoEpoxyModel_{userId=");
        builder.append(this.userId);
        builder.append(", voiceTime=");
        builder.append(this.voiceTime);
        builder.append(", voicePlaying=");
        builder.append(this.voicePlaying);
        builder.append(", avatarUrl=");
        builder.append(this.avatarUrl);
        builder.append(", nickname=");
        builder.append(this.nickname);
        builder.append(", sexIsMan=");
        builder.append(this.sexIsMan);
        builder.append(", authStatus=");
        builder.append(this.authStatus);
        builder.append(", basicInfoStr=");
        builder.append(this.basicInfoStr);
        builder.append(", signatureStr=");
        builder.append(this.signatureStr);
        builder.append(", sayHiBtnShowStatus=");
        builder.append(this.sayHiBtnShowStatus);
        builder.append(", vipStatus=");
        builder.append(this.vipStatus);
        builder.append(", onlineStatus=");
        builder.append(this.onlineStatus);
        builder.append(", chatBtnShowStatus=");
        builder.append(this.chatBtnShowStatus);
        builder.append(", showCoinIconOrNot=");
        builder.append(this.showCoinIconOrNot);
        builder.append(", busyOrNot=");
        builder.append(this.busyOrNot);
        builder.append(", photoUrlList=");
        builder.append(this.photoUrlList);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, MatchWithPhotoHolder holder, int position) {
        // Runs before bind, so a setter called after addTo is caught here, before the change
        // reaches the views.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // The builder setters of the row (what Epoxy generates for the model's fields): each marks the change, sets, chains.

    public MatchWithPhotoEpoxyModel idString(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Also the value playEffectIfChanged stores in the effect view's tag.
     */
    public MatchWithPhotoEpoxyModel userId(long value) {
        // Calling onMutation before the write lets Epoxy's validation flag a change made after the
        // model was added to a controller.
        onMutation();
        this.userId = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel avatarUrl(String value) {
        onMutation();
        this.avatarUrl = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel nickname(String value) {
        onMutation();
        this.nickname = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel authStatus(boolean value) {
        onMutation();
        this.authStatus = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel sexIsMan(boolean value) {
        onMutation();
        this.sexIsMan = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel basicInfoStr(String value) {
        onMutation();
        this.basicInfoStr = value;
        return this;
    }

    /**
     * Changes both the resting frame of the say-hi effect and which callback the say-hi tap calls.
     */
    public MatchWithPhotoEpoxyModel sayHiBtnShowStatus(boolean value) {
        onMutation();
        this.sayHiBtnShowStatus = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel chatBtnShowStatus(boolean value) {
        onMutation();
        this.chatBtnShowStatus = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel signatureStr(String value) {
        onMutation();
        this.signatureStr = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel vipStatus(boolean value) {
        onMutation();
        this.vipStatus = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel onlineStatus(boolean value) {
        onMutation();
        this.onlineStatus = value;
        return this;
    }

    /**
     * Zero switches bind to the signature layout; any other value, negative included, shows the
     * voice player.
     */
    public MatchWithPhotoEpoxyModel voiceTime(int value) {
        onMutation();
        this.voiceTime = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel voicePlaying(boolean value) {
        onMutation();
        this.voicePlaying = value;
        return this;
    }

    /**
     * Keeps the caller's list object itself, so later changes to that list also change equals and
     * hashCode, which the pre-bind and post-bind checks report.
     */
    public MatchWithPhotoEpoxyModel photoUrlList(List<String> value) {
        onMutation();
        this.photoUrlList = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel showCoinIconOrNot(boolean value) {
        onMutation();
        this.showCoinIconOrNot = value;
        return this;
    }

    public MatchWithPhotoEpoxyModel busyOrNot(boolean value) {
        onMutation();
        this.busyOrNot = value;
        return this;
    }

    /**
     * Called by PhotoSayHiClickListener only when sayHiBtnShowStatus is false at tap time.
     */
    public MatchWithPhotoEpoxyModel onSayHiButtonClick(Function0<Unit> value) {
        onMutation();
        this.onSayHiButtonClick = value;
        return this;
    }

    /**
     * Called by the say-hi tap only when sayHiBtnShowStatus is true, just before the effect
     * starts.
     */
    public MatchWithPhotoEpoxyModel onSayHiEffectFinish(Function0<Unit> value) {
        onMutation();
        this.onSayHiEffectFinish = value;
        return this;
    }

    /**
     * Called by the tap on the row's root view.
     */
    public MatchWithPhotoEpoxyModel onChatClick(Function0<Unit> value) {
        onMutation();
        this.onChatClick = value;
        return this;
    }

    /**
     * Wired to the player only in the voice branch of bind, that is, when voiceTime is non-zero.
     */
    public MatchWithPhotoEpoxyModel onVoiceClick(Function0<Unit> value) {
        onMutation();
        this.onVoiceClick = value;
        return this;
    }

    /** Controllers outside the package set fields after `model.onMutation()` (the inlined setters). */
    public void onMutation(Object... none) { super.onMutation(); }
}
