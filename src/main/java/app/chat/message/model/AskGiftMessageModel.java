/*
 * Epoxy model for an ask-gift chat row, adding listener slots, identity methods and chained
 * setters to the base class. Each setter calls onMutation before writing. After addTo,
 * handlePreBind and handlePostBind check that the state has not changed since the model was added,
 * so setters belong before addTo. equals and hashCode cover the gift data, flags and callbacks,
 * which lets Epoxy's diffing decide whether a row must be rebound.
 */
package app.chat.message.model;

import android.view.View;
import android.view.ViewParent;

public class AskGiftMessageModel extends AskGiftMessageModelBase implements com.airbnb.epoxy.GeneratedModel, AskGiftMessageModelBuilder {
    /**
     * The four listener slots count in equals only by whether each is null, and hashCode gives
     * them a fixed 0.
     */
    public com.airbnb.epoxy.OnModelBoundListener<AskGiftMessageModel, AskGiftHolder> onBindListener;
    public com.airbnb.epoxy.OnModelUnboundListener<AskGiftMessageModel, AskGiftHolder> onUnbindListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<AskGiftMessageModel, AskGiftHolder> onVisibilityChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<AskGiftMessageModel, AskGiftHolder> onVisibilityStateChangedListener;

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j) {
        super.id(j);
        return this;
    }

    public void unbindAny(Object holder) {
        // Nothing to release when unbinding.
    }

    @Override
    public boolean isOutgoing() {
        // Outgoing state comes from the pending field, which toString labels isSendByCurrentUser.
        return this.pending;
    }

    /**
     * Sets the id the same way id(long) does, but types the result as the builder interface.
     */
    public AskGiftMessageModel withId(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // super.addTo places the model in the controller, and only then does
        // addWithDebugValidation arm the checks that onMutation and the bind hooks rely on.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof AskGiftMessageModel)) {
            return false;
        }
        AskGiftMessageModel askGiftMessageModel = (AskGiftMessageModel) obj;
        // Fields are compared only once the base class reports equal. Each callback is compared
        // with equals, so a new callback instance that does not override equals makes otherwise
        // identical models differ and forces a rebind.
        if (super.equals(obj)) {
            if ((this.onBindListener == null) != (askGiftMessageModel.onBindListener == null)) {
                return false;
            }
            if ((this.onUnbindListener == null) != (askGiftMessageModel.onUnbindListener == null)) {
                return false;
            }
            if ((this.onVisibilityChangedListener == null) != (askGiftMessageModel.onVisibilityChangedListener == null)) {
                return false;
            }
            if ((this.onVisibilityStateChangedListener == null) != (askGiftMessageModel.onVisibilityStateChangedListener == null)) {
                return false;
            }
            String str = this.image;
            if (str == null ? askGiftMessageModel.image != null : !str.equals(askGiftMessageModel.image)) {
                return false;
            }
            String str2 = this.giftId;
            if (str2 == null ? askGiftMessageModel.giftId != null : !str2.equals(askGiftMessageModel.giftId)) {
                return false;
            }
            Long l = this.count;
            if (l == null ? askGiftMessageModel.count != null : !l.equals(askGiftMessageModel.count)) {
                return false;
            }
            String str3 = this.askGiftDesc;
            if (str3 == null ? askGiftMessageModel.askGiftDesc != null : !str3.equals(askGiftMessageModel.askGiftDesc)) {
                return false;
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.agreeCallback;
            if (function0 == null ? askGiftMessageModel.agreeCallback != null : !function0.equals(askGiftMessageModel.agreeCallback)) {
                return false;
            }
            if (this.pending != askGiftMessageModel.pending) {
                return false;
            }
            kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1 = this.onAvatarClick;
            if (function1 == null ? askGiftMessageModel.onAvatarClick != null : !function1.equals(askGiftMessageModel.onAvatarClick)) {
                return false;
            }
            kotlin.jvm.functions.Function1<? super View, Boolean> function12 = this.onLongClick;
            if (function12 == null ? askGiftMessageModel.onLongClick != null : !function12.equals(askGiftMessageModel.onLongClick)) {
                return false;
            }
            if (this.showTime != askGiftMessageModel.showTime) {
                return false;
            }
            if (this.sendFailVisible != askGiftMessageModel.sendFailVisible) {
                return false;
            }
            // onRetry counts only by null-ness, so swapping one non-null retry callback for
            // another leaves the models equal.
            if ((this.onRetry == null) == (askGiftMessageModel.onRetry == null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int i;
        int i2 = 0;
        // Each step multiplies the running value by 31 and adds a field's hash, with 0 for null.
        // The four leading zeros stand for the listener slots, so models equal under equals always
        // hash alike.
        int hashCode = ((((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.image != null ? this.image.hashCode() : 0)) * 31 + (this.giftId != null ? this.giftId.hashCode() : 0)) * 31 + (this.count != null ? this.count.hashCode() : 0)) * 31 + (this.askGiftDesc != null ? this.askGiftDesc.hashCode() : 0)) * 31 + (this.agreeCallback != null ? this.agreeCallback.hashCode() : 0)) * 31 + (this.pending ? 1 : 0)) * 31;
        if (this.onAvatarClick != null) {
            i = this.onAvatarClick.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode + i) * 31;
        if (this.onLongClick != null) {
            i2 = this.onLongClick.hashCode();
        }
        // Example: with running value h, showTime true, sendFailVisible false and onRetry set, the
        // result is ((h*31+1)*31+0)*31+1.
        return ((((((i3 + i2) * 31) + (this.showTime ? 1 : 0)) * 31) + (this.sendFailVisible ? 1 : 0)) * 31) + (this.onRetry != null ? 1 : 0);
    }

    public String toString() {
        // vip prints showTime, and none of the callbacks are printed.
        return "AskGiftMessageModel_{image=" + this.image + ", giftId=" + this.giftId + ", count=" + this.count + ", askGiftDesc=" + this.askGiftDesc + ", isSendByCurrentUser=" + this.pending + ", vip=" + this.showTime + ", showSendFail=" + this.sendFailVisible + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
        // Throws if any setter ran after addTo and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object holder, int i) {
        // Catches setters called from inside bind itself, which would leave the recorded state
        // stale.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(AskGiftHolder holder) {
        // Nothing to release when unbinding.
    }

    @Override
    public AskGiftHolder createNewHolder(ViewParent viewParent) {
        // A new holder is created on every call. Its view fields stay null until bindView(View) looks
        // them up.
        return new AskGiftHolder();
    }

    // Fluent setters of the generated model (the row builders call them)
    public AskGiftMessageModel pending(boolean pending) {
        // onMutation runs before the write, so a change to a model already added to a controller
        // is reported before its state changes.
        onMutation();
        this.pending = pending;
        return this;
    }

    public AskGiftMessageModel showTime(boolean showTime) {
        onMutation();
        this.showTime = showTime;
        return this;
    }

    public AskGiftMessageModel onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public AskGiftMessageModel image(String image) {
        onMutation();
        this.image = image;
        return this;
    }

    public AskGiftMessageModel giftId(String giftId) {
        onMutation();
        this.giftId = giftId;
        return this;
    }

    /**
     * count is boxed, so null is allowed and bind then shows an empty count.
     */
    public AskGiftMessageModel count(Long count) {
        onMutation();
        this.count = count;
        return this;
    }

    public AskGiftMessageModel askGiftDesc(String askGiftDesc) {
        onMutation();
        this.askGiftDesc = askGiftDesc;
        return this;
    }

    /**
     * The agree button reads this field at click time, so a new value is seen without rebinding,
     * though onMutation still rejects setting it after addTo.
     */
    public AskGiftMessageModel agreeCallback(kotlin.jvm.functions.Function0<kotlin.Unit> agreeCallback) {
        onMutation();
        this.agreeCallback = agreeCallback;
        return this;
    }
}
