/*
 * Concrete Epoxy model for a gift-request chat row, built on GiftRequestBaseModel. When it is
 * added to a controller, it first copies giftNum, desc and onRequestClick into the fields the base
 * model reads, then registers itself and records its state. Before and after binding it checks
 * that this state has not changed. equals and hashCode cover the same fields in the same order, so
 * Epoxy can tell when a row needs rebinding.
 */
package app.chat.message.item;

import android.view.View;
import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import chat.util.ops.MessageUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public class GiftRequestModel extends GiftRequestBaseModel implements GeneratedModel<GiftRequestBaseModel.GiftRequestHolder>, GiftRequestBuilder {
    /**
     * Listener slots that take part in equality and hashing only through whether each one is set.
     */
    public OnModelBoundListener<GiftRequestModel, GiftRequestBaseModel.GiftRequestHolder> boundListener;
    public OnModelUnboundListener<GiftRequestModel, GiftRequestBaseModel.GiftRequestHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<GiftRequestModel, GiftRequestBaseModel.GiftRequestHolder> visibilityStateListener;
    public OnModelVisibilityChangedListener<GiftRequestModel, GiftRequestBaseModel.GiftRequestHolder> visibilityListener;

    @Override
    public void addTo(EpoxyController epoxyController) {
        // count, askGiftDesc and onClickCallback are overwritten from giftNum, desc and
        // onRequestClick on every add, so values written directly into them beforehand are lost.
        // Copying before addWithDebugValidation puts the copied values into the hash recorded for
        // the bind checks.
        count = giftNum;
        askGiftDesc = desc;
        onClickCallback = onRequestClick;
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public EpoxyModel id(long j) {
        // Returns this model so id calls can be chained.
        super.id(j);
        return this;
    }

    @Override
    public void unbind(GiftRequestBaseModel.GiftRequestHolder giftRequestHolder) {
    }

    @Override
    public GiftRequestBaseModel.GiftRequestHolder createNewHolder(ViewParent viewParent) {
        // A new holder is made per view; the parent is not needed to build it.
        return new GiftRequestHolder();
    }

    @Override
    public boolean isMine() {
        // The row's side is answered from the isMe field. That field is part of equals and
        // hashCode, so flipping it makes Epoxy treat the row as changed.
        return isMe();
    }

    public boolean isMe() {
        return this.isMe;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof GiftRequestModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        GiftRequestModel giftRequestModel = (GiftRequestModel) obj;
        // Listeners count only by whether each one is set on both models.
        if ((this.boundListener == null) != (giftRequestModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (giftRequestModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityStateListener == null) != (giftRequestModel.visibilityStateListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (giftRequestModel.visibilityListener == null)) {
            return false;
        }
        // Data fields compare by value, with two nulls counting as equal: giftId is a String and
        // count a boxed Long.
        String str = this.giftId;
        if (str == null ? giftRequestModel.giftId != null : !str.equals(giftRequestModel.giftId)) {
            return false;
        }
        Long l = this.count;
        if (l == null ? giftRequestModel.count != null : !l.equals(giftRequestModel.count)) {
            return false;
        }
        String str2 = this.askGiftDesc;
        if (str2 == null ? giftRequestModel.askGiftDesc != null : !str2.equals(giftRequestModel.askGiftDesc)) {
            return false;
        }
        // Callbacks compare through their own equals, so unless a callback defines value equality,
        // a newly created one makes otherwise identical models unequal and the row is rebound.
        Function0<Unit> function0 = this.onClickCallback;
        if (function0 == null ? giftRequestModel.onClickCallback != null : !function0.equals(giftRequestModel.onClickCallback)) {
            return false;
        }
        if (this.isMe != giftRequestModel.isMe) {
            return false;
        }
        if (this.isVip != giftRequestModel.isVip) {
            return false;
        }
        String str3 = this.nickname;
        if (str3 == null ? giftRequestModel.nickname != null : !str3.equals(giftRequestModel.nickname)) {
            return false;
        }
        if (this.sex != giftRequestModel.sex) {
            return false;
        }
        if (this.age != giftRequestModel.age) {
            return false;
        }
        if (this.showAuthIcon != giftRequestModel.showAuthIcon) {
            return false;
        }
        if (this.showSendFail != giftRequestModel.showSendFail) {
            return false;
        }
        // sendFailAction counts only by presence, unlike the other callbacks, so replacing one set
        // action with another does not make the models differ.
        if ((this.sendFailAction == null) != (giftRequestModel.sendFailAction == null)) {
            return false;
        }
        String str4 = this.avatarUrl;
        if (str4 == null ? giftRequestModel.avatarUrl != null : !str4.equals(giftRequestModel.avatarUrl)) {
            return false;
        }
        Function1 function13 = this.onAvatarLongClick;
        if (function13 == null ? giftRequestModel.onAvatarLongClick != null : !function13.equals(giftRequestModel.onAvatarLongClick)) {
            return false;
        }
        Function1 function14 = this.onItemClick;
        if (function14 == null ? giftRequestModel.onItemClick != null : !function14.equals(giftRequestModel.onItemClick)) {
            return false;
        }
        Function1<? super View, Unit> function15 = this.onContentClick;
        if (function15 == null ? giftRequestModel.onContentClick != null : !function15.equals(giftRequestModel.onContentClick)) {
            return false;
        }
        Function1 function16 = this.onAvatarClick;
        if (function16 == null ? giftRequestModel.onAvatarClick != null : !function16.equals(giftRequestModel.onAvatarClick)) {
            return false;
        }
        return true;
    }

    /**
     * Same as id(long), typed as the builder interface for chained calls.
     */
    public GiftRequestBuilder setId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public int hashCode() {
        // Fields follow the same order as in equals. The four listener slots after super's hash
        // add 1 or 0, matching their presence-only comparison in equals.
        int hashCode = super.hashCode() * 31;
        String str = this.giftId;
        int hashCode2 = (((((hashCode + (this.boundListener != null ? 1 : 0)) * 31 + (this.unboundListener != null ? 1 : 0)) * 31
                + (this.visibilityStateListener != null ? 1 : 0)) * 31 + (this.visibilityListener != null ? 1 : 0)) * 31 + (str != null ? str.hashCode() : 0)) * 31;
        Long l = this.count;
        int hashCode3 = (hashCode2 + (l != null ? l.hashCode() : 0)) * 31;
        String str2 = this.askGiftDesc;
        int hashCode4 = (hashCode3 + (str2 != null ? str2.hashCode() : 0)) * 31;
        Function0<Unit> function0 = this.onClickCallback;
        // Booleans add 1 for true and 0 for false, matching their direct comparison in equals.
        int hashCode5 = (((hashCode4 + (function0 != null ? function0.hashCode() : 0)) * 31 + (this.isMe ? 1 : 0)) * 31 + (this.isVip ? 1 : 0)) * 31;
        String str3 = this.nickname;
        // sex and age enter as their raw int values. sendFailAction enters only as 1 or 0 for
        // presence, which keeps the hash consistent with its presence-only check in equals.
        int hashCode6 = ((((((hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31 + this.sex) * 31 + this.age) * 31
                + (this.showAuthIcon ? 1 : 0)) * 31 + (this.showSendFail ? 1 : 0)) * 31 + (this.sendFailAction != null ? 1 : 0)) * 31;
        String str4 = this.avatarUrl;
        int hashCode7 = (hashCode6 + (str4 != null ? str4.hashCode() : 0)) * 31;
        Function1 function1 = this.onAvatarLongClick;
        int hashCode8 = (hashCode7 + (function1 != null ? function1.hashCode() : 0)) * 31;
        Function1 function12 = this.onItemClick;
        int hashCode9 = (hashCode8 + (function12 != null ? function12.hashCode() : 0)) * 31;
        Function1<? super View, Unit> function13 = this.onContentClick;
        int hashCode10 = (hashCode9 + (function13 != null ? function13.hashCode() : 0)) * 31;
        Function1 function14 = this.onAvatarClick;
        return hashCode10 + (function14 != null ? function14.hashCode() : 0);
    }

    @Override
    public void handlePostBind(GiftRequestBaseModel.GiftRequestHolder giftRequestHolder, int i) {
        // Throws if the bind call itself changed the model, detected as a hash different from the
        // one recorded at add time.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, GiftRequestBaseModel.GiftRequestHolder giftRequestHolder, int i) {
        // Throws if the model was mutated after being added and before binding, detected the same
        // way.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        // Shows the data fields and flags but no listeners or callbacks, followed by super's text.
        return MessageUtils.newBuilderFromString("TTUIGiftReq_{giftId=").append(this.giftId).append(", count=").append(this.count).append(", askGiftDesc=").append(this.askGiftDesc).append(", isMe=").append(this.isMe).append(", vip=").append(this.isVip).append(", nickname=").append(this.nickname).append(", sex=").append(this.sex).append(", age=").append(this.age).append(", showAuthIcon=").append(this.showAuthIcon).append(", showSendFail=").append(this.showSendFail).append(", avatarUrl=").append(this.avatarUrl).append("}").append(super.toString()).toString();
    }
}
