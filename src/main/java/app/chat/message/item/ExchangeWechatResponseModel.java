/*
 * Epoxy model for a message row showing an account name and sender details, built on
 * SwitchWxRespModel. addTo copies weixin into accountName and remoteIsMale into isMale before the
 * model is added, so the copied values are what equals, hashCode and toString see. Epoxy uses
 * equals and hashCode to decide whether a row must be rebound, and the four generated listener
 * fields count only by whether they are set. The pre- and post-bind hooks check the state recorded
 * when the model was added, so fields must not change after addTo.
 */
package app.chat.message.item;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ExchangeWechatResponseModel
        extends SwitchWxRespModel
        implements GeneratedModel,
        SwitchModelMarker {


    /**
     * These listeners are compared and hashed only by whether they are set, never by which
     * instance is held.
     */
    public OnModelBoundListener<ExchangeWechatResponseModel, SwitchWxRespModel.SwitchWxRespHolder> bindListener_epoxyGeneratedModel;
    public OnModelUnboundListener<ExchangeWechatResponseModel, SwitchWxRespModel.SwitchWxRespHolder> unbindListener_epoxyGeneratedModel;
    public OnModelVisibilityChangedListener<ExchangeWechatResponseModel, SwitchWxRespModel.SwitchWxRespHolder> visibilityChangedListener_epoxyGeneratedModel;
    public OnModelVisibilityStateChangedListener<ExchangeWechatResponseModel, SwitchWxRespModel.SwitchWxRespHolder> visibilityStateChangedListener_epoxyGeneratedModel;


    public ExchangeWechatResponseModel() {
        super();
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        // The copies run before addWithDebugValidation records the model's state, so the bind-time
        // checks include them; changing these fields after adding could make those checks fail.
        accountName = weixin;
        isMale = remoteIsMale;
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }


    @Override
    public EpoxyModel id(long j) {
        // Returns this typed as EpoxyModel; withId below does the same but returns
        // SwitchModelMarker.
        super.id(j);
        return this;
    }



    @Override
    public SwitchWxRespModel.SwitchWxRespHolder createNewHolder(ViewParent viewParent) {
        return new SwitchWxRespModel.SwitchWxRespHolder();
    }

    @Override
    public void unbind(SwitchWxRespModel.SwitchWxRespHolder holder) {
        // No cleanup is done on unbind; the holder is only aliased.
        SwitchWxRespModel.SwitchWxRespHolder switchWxRespHolder = holder;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ExchangeWechatResponseModel)) {
            return false;
        }
        // A superclass mismatch ends the comparison before any row field is read.
        if (!super.equals(obj)) {
            return false;
        }
        ExchangeWechatResponseModel exchangeWechatResponseModel = (ExchangeWechatResponseModel) obj;
        if ((this.bindListener_epoxyGeneratedModel == null) != (exchangeWechatResponseModel.bindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.unbindListener_epoxyGeneratedModel == null) != (exchangeWechatResponseModel.unbindListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.visibilityChangedListener_epoxyGeneratedModel == null) != (exchangeWechatResponseModel.visibilityChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener_epoxyGeneratedModel == null) != (exchangeWechatResponseModel.visibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if (this.isMale != exchangeWechatResponseModel.isMale) {
            return false;
        }
        String str = this.accountName;
        if (str == null ? exchangeWechatResponseModel.accountName != null : !str.equals(exchangeWechatResponseModel.accountName)) {
            return false;
        }
        if (this.isMe != exchangeWechatResponseModel.isMe) {
            return false;
        }
        if (this.isVip != exchangeWechatResponseModel.isVip) {
            return false;
        }
        String str3 = this.nickname;
        if (str3 == null ? exchangeWechatResponseModel.nickname != null : !str3.equals(exchangeWechatResponseModel.nickname)) {
            return false;
        }
        if (this.sex != exchangeWechatResponseModel.sex) {
            return false;
        }
        if (this.age != exchangeWechatResponseModel.age) {
            return false;
        }
        if (this.showAuthIcon != exchangeWechatResponseModel.showAuthIcon) {
            return false;
        }
        if (this.showSendFail != exchangeWechatResponseModel.showSendFail) {
            return false;
        }
        // sendFailAction and onItemClick count only by presence, so swapping one non-null lambda
        // for another keeps the models equal and the row is not rebound for that change.
        if (((this.sendFailAction == null) != (exchangeWechatResponseModel.sendFailAction == null))) return false;

        if (((this.onItemClick == null) != (exchangeWechatResponseModel.onItemClick == null))) return false;

        String str4 = this.avatarUrl;
        if (str4 == null ? exchangeWechatResponseModel.avatarUrl != null : !str4.equals(exchangeWechatResponseModel.avatarUrl)) {
            return false;
        }
        if ((this.onAvatarClick == null) != (exchangeWechatResponseModel.onAvatarClick == null)) {
            return false;
        }
        // onAvatarLongClick, by contrast, is compared with equals, so a new lambda instance on
        // each build makes otherwise identical models unequal.
        if (this.onAvatarLongClick == null ? exchangeWechatResponseModel.onAvatarLongClick != null : !this.onAvatarLongClick.equals(exchangeWechatResponseModel.onAvatarLongClick)) {
            return false;
        }
        return true;
    }

    public SwitchModelMarker withId(long j) {
        super.id(j);
        return this;
    }

    @Override
    public int hashCode() {
        // Fields are folded in with the multiply-by-31 pattern: booleans and listener presence add
        // 0 or 1, strings add their hash or 0 when null. For example, two models differing only in
        // isMale differ by 1 at that step, and that gap is multiplied by 31 at each later step;
        // int overflow just wraps.
        int super_hashCode = ((super.hashCode() * 31) + (this.bindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int i = (super_hashCode + (this.unbindListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int i2 = (i + (this.visibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        int i3 = (((i2 + (this.visibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.isMale ? 1 : 0)) * 31;
        String str = this.accountName;
        int hashCode = ((str != null ? str.hashCode() : 0) + i3) * 31;
        int i5 = (((hashCode + (this.isMe ? 1 : 0)) * 31) + (this.isVip ? 1 : 0)) * 31;
        String str3 = this.nickname;
        int hashCode3 = (i5 + (str3 != null ? str3.hashCode() : 0)) * 31;
        // sex and age are added as raw ints, so age 25 adds 25 at its step.
        hashCode3 = (((((hashCode3 + this.sex) * 31 + this.age) * 31 + (this.showAuthIcon ? 1 : 0)) * 31 + (this.showSendFail ? 1 : 0)) * 31 + (this.sendFailAction != null ? 1 : 0)) * 31;
        int i6 = (this.onItemClick != null ? 1 : 0);
        hashCode3 = (hashCode3 + i6) * 31;
        String str4 = this.avatarUrl;
        int hashCode4 = (((hashCode3 + (str4 != null ? str4.hashCode() : 0)) * 31) + (this.onAvatarClick != null ? 1 : 0)) * 31;
        // onAvatarLongClick contributes its own hash, matching its equals check, so equal models
        // keep equal hashes.
        return hashCode4 + (this.onAvatarLongClick != null ? this.onAvatarLongClick.hashCode() : 0);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        SwitchWxRespModel.SwitchWxRespHolder switchWxRespHolder = (SwitchWxRespModel.SwitchWxRespHolder) obj;
        // After binding, rechecks the state recorded at add time and fails if the bind changed the
        // model.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        return "TTUISwitchWXResp_{man=" + this.isMale + ", account=" + this.accountName + ", isMe=" + this.isMe + ", vip=" + this.isVip + ", nickname=" + this.nickname + ", sex=" + this.sex + ", age=" + this.age + ", showAuthIcon=" + this.showAuthIcon + ", showSendFail=" + this.showSendFail + ", avatarUrl=" + this.avatarUrl + "}" + super.toString();
    }

    @Override
    public boolean isMine() {
        // Reports the row as the user's own message exactly when isMe is set.
        return isMe;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object obj, int i) {
        SwitchWxRespModel.SwitchWxRespHolder switchWxRespHolder = (SwitchWxRespModel.SwitchWxRespHolder) obj;
        // Same check before binding, catching changes made between addTo and the bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
