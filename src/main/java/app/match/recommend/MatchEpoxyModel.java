/*
 * Concrete Epoxy model for the recommended-user card, adding what Epoxy's diffing and checks need
 * on top of BaseMatchEpoxyModel. equals and hashCode cover every display field and all four click
 * callbacks, so a change in any of them makes Epoxy rebind the row, while handlePreBind and
 * handlePostBind check that the model did not change between being added and the end of binding.
 * The fluent setters call onMutation before assigning and return this, so a controller builds a
 * row as one chain and Epoxy can refuse edits once the model has been added. createNewHolder gives
 * each new view a fresh VoiceSayHiHolder.
 */
package app.match.recommend;

import android.view.ViewParent;

import chat.util.ops.MessageUtils;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public class MatchEpoxyModel extends BaseMatchEpoxyModel implements GeneratedModel, MatchModelMarker {
    /**
     * Listener slots of the generated-model kind; equals returns false whenever the other model
     * has any of them set.
     */
    public OnModelBoundListener modelBoundListener;
    public OnModelUnboundListener modelUnboundListener;
    public OnModelVisibilityStateChangedListener modelVisibilityChangedListener;
    public OnModelVisibilityChangedListener modelVisibilityStateChangedListener;

    @Override
    public EpoxyModel id(long id) {
        // The id overloads delegate to EpoxyModel and return this so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // After the base registration, addWithDebugValidation runs Epoxy's debug checks on the
        // addition, which the pre- and post-bind checks below build on.
        addWithDebugValidation(epoxyController);
    }

    public MatchModelMarker withIds(Number[] numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public VoiceSayHiHolder createNewHolder(ViewParent viewParent) {
        // The parent is not used; every call returns a new holder.
        return new VoiceSayHiHolder();
    }

    public MatchModelMarker withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        boolean userIdDiffers;
        boolean voiceTimeDiffers;
        boolean voicePlayingDiffers;
        boolean avatarUrlDiffers;
        boolean nicknameDiffers;
        boolean sexDiffers;
        boolean authDiffers;
        boolean basicInfoDiffers;
        boolean signatureDiffers;
        boolean sayHiBtnDiffers;
        boolean vipDiffers;
        boolean onlineDiffers;
        boolean chatBtnDiffers;
        boolean coinIconDiffers;
        boolean busyDiffers;
        boolean chatClickDiffers;
        boolean sayHiClickDiffers;
        boolean profileClickDiffers;
        // The same instance is equal without further checks.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof MatchEpoxyModel)) {
            return false;
        }
        // The base EpoxyModel comparison runs before any field of this class is looked at.
        if (!super.equals(obj)) {
            return false;
        }
        MatchEpoxyModel matchEpoxyModel = (MatchEpoxyModel) obj;
        // the other model must have no listeners set
        if (1 != (matchEpoxyModel.modelBoundListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (matchEpoxyModel.modelUnboundListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (matchEpoxyModel.modelVisibilityChangedListener == null ? 1 : 0)) {
            return false;
        }
        if (1 != (matchEpoxyModel.modelVisibilityStateChangedListener == null ? 1 : 0)) {
            return false;
        }
        // Fields are compared one at a time and the first difference returns false, so the order
        // changes only how soon a mismatch is found, not the result.
        if (this.userId != matchEpoxyModel.userId) {
            userIdDiffers = true;
        } else {
            userIdDiffers = false;
        }
        if (userIdDiffers) {
            return false;
        }
        if (this.voiceTime != matchEpoxyModel.voiceTime) {
            voiceTimeDiffers = true;
        } else {
            voiceTimeDiffers = false;
        }
        if (voiceTimeDiffers) {
            return false;
        }
        if (this.voicePlaying != matchEpoxyModel.voicePlaying) {
            voicePlayingDiffers = true;
        } else {
            voicePlayingDiffers = false;
        }
        if (voicePlayingDiffers) {
            return false;
        }
        String str = this.avatarUrl;
        // Null-safe comparison: two nulls count as equal, while null against an empty string does
        // not.
        if (str != null ? !str.equals(matchEpoxyModel.avatarUrl) : matchEpoxyModel.avatarUrl != null) {
            avatarUrlDiffers = true;
        } else {
            avatarUrlDiffers = false;
        }
        if (avatarUrlDiffers) {
            return false;
        }
        String str2 = this.nickname;
        if (str2 != null ? !str2.equals(matchEpoxyModel.nickname) : matchEpoxyModel.nickname != null) {
            nicknameDiffers = true;
        } else {
            nicknameDiffers = false;
        }
        if (nicknameDiffers) {
            return false;
        }
        if (this.sexIsMan != matchEpoxyModel.sexIsMan) {
            sexDiffers = true;
        } else {
            sexDiffers = false;
        }
        if (sexDiffers) {
            return false;
        }
        if (this.authenticated != matchEpoxyModel.authenticated) {
            authDiffers = true;
        } else {
            authDiffers = false;
        }
        if (authDiffers) {
            return false;
        }
        String str3 = this.basicInfo;
        if (str3 != null ? !str3.equals(matchEpoxyModel.basicInfo) : matchEpoxyModel.basicInfo != null) {
            basicInfoDiffers = true;
        } else {
            basicInfoDiffers = false;
        }
        if (basicInfoDiffers) {
            return false;
        }
        String str4 = this.signature;
        if (str4 != null ? !str4.equals(matchEpoxyModel.signature) : matchEpoxyModel.signature != null) {
            signatureDiffers = true;
        } else {
            signatureDiffers = false;
        }
        if (signatureDiffers) {
            return false;
        }
        if (this.sayHiBtnShowStatus != matchEpoxyModel.sayHiBtnShowStatus) {
            sayHiBtnDiffers = true;
        } else {
            sayHiBtnDiffers = false;
        }
        if (sayHiBtnDiffers) {
            return false;
        }
        if (this.vipStatus != matchEpoxyModel.vipStatus) {
            vipDiffers = true;
        } else {
            vipDiffers = false;
        }
        if (vipDiffers) {
            return false;
        }
        if (this.onlineStatus != matchEpoxyModel.onlineStatus) {
            onlineDiffers = true;
        } else {
            onlineDiffers = false;
        }
        if (onlineDiffers) {
            return false;
        }
        if (this.chatBtnShowStatus != matchEpoxyModel.chatBtnShowStatus) {
            chatBtnDiffers = true;
        } else {
            chatBtnDiffers = false;
        }
        if (chatBtnDiffers) {
            return false;
        }
        if (this.showCoinIcon != matchEpoxyModel.showCoinIcon) {
            coinIconDiffers = true;
        } else {
            coinIconDiffers = false;
        }
        if (coinIconDiffers) {
            return false;
        }
        if (this.busyOrNot != matchEpoxyModel.busyOrNot) {
            busyDiffers = true;
        } else {
            busyDiffers = false;
        }
        if (busyDiffers) {
            return false;
        }
        // Callbacks are compared with equals; for a lambda without its own equals that is
        // identity, so handing a new lambda instance on every build makes the models unequal and
        // the row rebinds.
        Function0<Unit> function0 = this.onChatClick;
        if (function0 != null ? !function0.equals(matchEpoxyModel.onChatClick) : matchEpoxyModel.onChatClick != null) {
            chatClickDiffers = true;
        } else {
            chatClickDiffers = false;
        }
        if (chatClickDiffers) {
            return false;
        }
        Function0<Unit> function02 = this.onSayHiClick;
        if (function02 != null ? !function02.equals(matchEpoxyModel.onSayHiClick) : matchEpoxyModel.onSayHiClick != null) {
            sayHiClickDiffers = true;
        } else {
            sayHiClickDiffers = false;
        }
        if (sayHiClickDiffers) {
            return false;
        }
        Function0<Unit> function03 = this.onProfileClick;
        if (function03 != null ? !function03.equals(matchEpoxyModel.onProfileClick) : matchEpoxyModel.onProfileClick != null) {
            profileClickDiffers = true;
        } else {
            profileClickDiffers = false;
        }
        if (profileClickDiffers) {
            return false;
        }
        Function0<Unit> function04 = this.onVoiceClick;
        if (function04 != null ? !function04.equals(matchEpoxyModel.onVoiceClick) : matchEpoxyModel.onVoiceClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Combines the same fields as equals with the multiply-by-31 scheme, so equal models give
        // equal hashes; int overflow simply wraps around.
        int hashCode = super.hashCode() * 31;
        long id = this.userId;
        // The four + 0 terms add nothing but still pass through * 31, and each boolean adds 1 or
        // 0. The long userId folds its halves with (int) (id ^ id >>> 32): id 5 gives 5, and id
        // 4294967297 (2^32 + 1) gives 0.
        int afterVoice = (((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (int) (id ^ id >>> 32)) * 31
                + this.voiceTime) * 31 + (this.voicePlaying ? 1 : 0)) * 31;
        String str = this.avatarUrl;
        int afterAvatar = (afterVoice + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.nickname;
        int afterAuth = (((afterAvatar + (str2 != null ? str2.hashCode() : 0)) * 31 + (this.sexIsMan ? 1 : 0)) * 31
                + (this.authenticated ? 1 : 0)) * 31;
        String str3 = this.basicInfo;
        int afterBasicInfo = (afterAuth + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.signature;
        int afterFlags = (((((((afterBasicInfo + (str4 != null ? str4.hashCode() : 0)) * 31 + (this.sayHiBtnShowStatus ? 1 : 0))
                * 31 + (this.vipStatus ? 1 : 0)) * 31 + (this.onlineStatus ? 1 : 0)) * 31 + (this.chatBtnShowStatus ? 1 : 0))
                * 31 + (this.showCoinIcon ? 1 : 0)) * 31 + (this.busyOrNot ? 1 : 0)) * 31;
        Function0<Unit> function0 = this.onChatClick;
        int afterChatClick = (afterFlags + (function0 != null ? function0.hashCode() : 0)) * 31;
        Function0<Unit> function02 = this.onSayHiClick;
        int afterSayHiClick = (afterChatClick + (function02 != null ? function02.hashCode() : 0)) * 31;
        Function0<Unit> function03 = this.onProfileClick;
        int afterProfileClick = (afterSayHiClick + (function03 != null ? function03.hashCode() : 0)) * 31;
        Function0<Unit> function04 = this.onVoiceClick;
        return afterProfileClick + (function04 != null ? function04.hashCode() : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, Object obj, int position) {
        // Fails, with the position in the message, if the model's state no longer matches what was
        // recorded when it was added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        // The same check after binding, catching changes made by the bind code itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Some labels differ from the field names (authStatus, basicInfoStr, signatureStr,
        // showCoinIconOrNot); the callbacks are left out, and the base toString follows the
        // closing brace.
        StringBuilder builder = MessageUtils.newBuilderFromString("MatchEpoxyModel_{userId=");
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
        builder.append(this.authenticated);
        builder.append(", basicInfoStr=");
        builder.append(this.basicInfo);
        builder.append(", signatureStr=");
        builder.append(this.signature);
        builder.append(", sayHiBtnShowStatus=");
        builder.append(this.sayHiBtnShowStatus);
        builder.append(", vipStatus=");
        builder.append(this.vipStatus);
        builder.append(", onlineStatus=");
        builder.append(this.onlineStatus);
        builder.append(", chatBtnShowStatus=");
        builder.append(this.chatBtnShowStatus);
        builder.append(", showCoinIconOrNot=");
        builder.append(this.showCoinIcon);
        builder.append(", busyOrNot=");
        builder.append(this.busyOrNot);
        builder.append("}");
        builder.append(super.toString());
        return builder.toString();
    }

    /**
     * Nothing is released or reset on unbind; the next bind overwrites the views.
     */
    public void unbind(VoiceSayHiHolder holder) {
        VoiceSayHiHolder voiceSayHiHolder = holder;
    }

    // The builder setters of the row (what Epoxy generates for the model's fields): each marks the change, sets, chains.

    /** The want-chat controller's spellings: id(Number...) and onMutation() (protected in EpoxyModel). */
    public MatchEpoxyModel setWaveform(Number[] ids) {
        super.id(ids);
        return this;
    }

    /**
     * Public varargs wrapper around the protected onMutation; the arguments are ignored.
     */
    public void onMutation(Object... unused) {
        super.onMutation();
    }

    @Override
    public MatchEpoxyModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    public MatchEpoxyModel userId(long value) {
        // onMutation runs before the assignment, so if Epoxy rejects the change by throwing, the
        // field keeps its old value.
        onMutation();
        this.userId = value;
        return this;
    }

    public MatchEpoxyModel avatarUrl(String value) {
        onMutation();
        // Stored as given, null included; equals, hashCode and toString all accept null.
        this.avatarUrl = value;
        return this;
    }

    public MatchEpoxyModel nickname(String value) {
        onMutation();
        this.nickname = value;
        return this;
    }

    public MatchEpoxyModel authenticated(boolean value) {
        onMutation();
        this.authenticated = value;
        return this;
    }

    public MatchEpoxyModel sexIsMan(boolean value) {
        onMutation();
        this.sexIsMan = value;
        return this;
    }

    public MatchEpoxyModel basicInfo(String value) {
        onMutation();
        this.basicInfo = value;
        return this;
    }

    /**
     * Changing this flag also changes where the effect view comes to rest and which callback a tap
     * on the effect calls.
     */
    public MatchEpoxyModel sayHiBtnShowStatus(boolean value) {
        onMutation();
        this.sayHiBtnShowStatus = value;
        return this;
    }

    public MatchEpoxyModel chatBtnShowStatus(boolean value) {
        onMutation();
        this.chatBtnShowStatus = value;
        return this;
    }

    public MatchEpoxyModel signature(String value) {
        onMutation();
        this.signature = value;
        return this;
    }

    public MatchEpoxyModel vipStatus(boolean value) {
        onMutation();
        this.vipStatus = value;
        return this;
    }

    public MatchEpoxyModel onlineStatus(boolean value) {
        onMutation();
        this.onlineStatus = value;
        return this;
    }

    /**
     * A value of 0 switches the card to the signature layout.
     */
    public MatchEpoxyModel voiceTime(int value) {
        onMutation();
        this.voiceTime = value;
        return this;
    }

    /**
     * Only selects the play-status icon when the row is bound.
     */
    public MatchEpoxyModel voicePlaying(boolean value) {
        onMutation();
        this.voicePlaying = value;
        return this;
    }

    public MatchEpoxyModel showCoinIcon(boolean value) {
        onMutation();
        this.showCoinIcon = value;
        return this;
    }

    public MatchEpoxyModel busyOrNot(boolean value) {
        onMutation();
        this.busyOrNot = value;
        return this;
    }

    /**
     * Callbacks take part in equals, so pass the same instance across builds when the row should
     * not rebind.
     */
    public MatchEpoxyModel onChatClick(Function0<Unit> value) {
        onMutation();
        this.onChatClick = value;
        return this;
    }

    public MatchEpoxyModel onSayHiClick(Function0<Unit> value) {
        onMutation();
        this.onSayHiClick = value;
        return this;
    }

    public MatchEpoxyModel onProfileClick(Function0<Unit> value) {
        onMutation();
        this.onProfileClick = value;
        return this;
    }

    public MatchEpoxyModel onVoiceClick(Function0<Unit> value) {
        onMutation();
        this.onVoiceClick = value;
        return this;
    }
}
