/*
 * Epoxy model for a plain text chat row, built on TextMessageModel2 and adding listener slots,
 * identity methods and chained setters. Each setter calls onMutation before writing. After addTo
 * arms debug validation, handlePreBind and handlePostBind check that no setter ran since, so all
 * setters belong before addTo. equals and hashCode cover text, avatarUrl, the flags and the
 * callbacks, letting Epoxy's diff skip rebinding rows whose content matches.
 */
package app.chat.message.model;

import android.view.View;
import android.view.ViewParent;

public class TextMessageModel extends TextMessageModel2 implements com.airbnb.epoxy.GeneratedModel, TextMessageModelBuilder {
    /**
     * Only the null-ness of these four slots enters equals, and hashCode adds a constant 0 for
     * each.
     */
    public com.airbnb.epoxy.OnModelBoundListener<TextMessageModel, ViewHolder> onBindListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TextMessageModel, ViewHolder> onUnbindListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TextMessageModel, ViewHolder> onVisibilityChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<TextMessageModel, ViewHolder> onVisibilityStateChangedListener;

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
        // The pending field doubles as the outgoing flag and prints as isSendByCurrentUser.
        return this.pending;
    }

    /**
     * Sets the id the same way id(long) does, but types the result as the builder interface.
     */
    public TextMessageModel withId(long j) {
        super.id(j);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Validation is armed only after the model joins the controller; from then on onMutation
        // rejects further setter calls.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextMessageModel)) {
            return false;
        }
        TextMessageModel textMessageModel = (TextMessageModel) obj;
        // Fields are checked only after the base class agrees. Callbacks go through equals, so a
        // fresh callback object without its own equals makes the models differ and the row
        // rebinds.
        if (super.equals(obj)) {
            if ((this.onBindListener == null) != (textMessageModel.onBindListener == null)) {
                return false;
            }
            if ((this.onUnbindListener == null) != (textMessageModel.onUnbindListener == null)) {
                return false;
            }
            if ((this.onVisibilityChangedListener == null) != (textMessageModel.onVisibilityChangedListener == null)) {
                return false;
            }
            if ((this.onVisibilityStateChangedListener == null) != (textMessageModel.onVisibilityStateChangedListener == null)) {
                return false;
            }
            String str = this.text;
            if (str == null ? textMessageModel.text != null : !str.equals(textMessageModel.text)) {
                return false;
            }
            String str2 = this.avatarUrl;
            if (str2 == null ? textMessageModel.avatarUrl != null : !str2.equals(textMessageModel.avatarUrl)) {
                return false;
            }
            if (this.pending != textMessageModel.pending) {
                return false;
            }
            kotlin.jvm.functions.Function1<? super View, kotlin.Unit> function1 = this.onAvatarClick;
            if (function1 == null ? textMessageModel.onAvatarClick != null : !function1.equals(textMessageModel.onAvatarClick)) {
                return false;
            }
            kotlin.jvm.functions.Function1<? super View, Boolean> function12 = this.onLongClick;
            if (function12 == null ? textMessageModel.onLongClick != null : !function12.equals(textMessageModel.onLongClick)) {
                return false;
            }
            if (this.showTime != textMessageModel.showTime) {
                return false;
            }
            if (this.sendFailVisible != textMessageModel.sendFailVisible) {
                return false;
            }
            // onRetry counts only by presence, so two models with different non-null retry
            // callbacks compare equal.
            if ((this.onRetry == null) == (textMessageModel.onRetry == null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    public int hashCode() {
        int i;
        int i2 = 0;
        // The zero after avatarUrl fills a slot with no field behind it, the position toString
        // prints as colorInt=null. Like the listener zeros, it keeps the term order without
        // changing the hashes of equal models.
        int hashCode = ((((((((super.hashCode() * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.text != null ? this.text.hashCode() : 0)) * 31 + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31 + 0) * 31 + (this.pending ? 1 : 0)) * 31;
        if (this.onAvatarClick != null) {
            i = this.onAvatarClick.hashCode();
        } else {
            i = 0;
        }
        int i3 = (hashCode + i) * 31;
        if (this.onLongClick != null) {
            i2 = this.onLongClick.hashCode();
        }
        // Example: with running value h, showTime false, sendFailVisible true and no onRetry, the
        // result is ((h*31+0)*31+1)*31+0.
        return ((((((i3 + i2) * 31) + (this.showTime ? 1 : 0)) * 31) + (this.sendFailVisible ? 1 : 0)) * 31) + (this.onRetry != null ? 1 : 0);
    }

    public String toString() {
        // colorInt always prints null, and the callbacks are left out.
        return "TextMessageModel_{textMessage=" + this.text + ", imageUrl=" + this.avatarUrl + ", colorInt=" + ((Object) null) + ", isSendByCurrentUser=" + this.pending + ", vip=" + this.showTime + ", showSendFail=" + this.sendFailVisible + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder epoxyViewHolder, Object holder, int i) {
        // Throws if any setter ran between addTo and this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object holder, int i) {
        // Catches setters invoked during bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void unbind(ViewHolder holder) {
        // Nothing to release when unbinding.
    }

    @Override
    public ViewHolder createNewHolder(ViewParent viewParent) {
        // Each call returns a new, unbound holder.
        return new ViewHolder();
    }

    // Fluent setters of the generated model (the row builders call them)
    public TextMessageModel pending(boolean pending) {
        // onMutation comes first, so a change to a model already in a controller is reported
        // before the field is written.
        onMutation();
        this.pending = pending;
        return this;
    }

    public TextMessageModel showTime(boolean showTime) {
        onMutation();
        this.showTime = showTime;
        return this;
    }

    public TextMessageModel onLongClick(kotlin.jvm.functions.Function1<? super android.view.View, Boolean> onLongClick) {
        onMutation();
        this.onLongClick = onLongClick;
        return this;
    }

    public TextMessageModel sendFailVisible(boolean sendFailVisible) {
        onMutation();
        this.sendFailVisible = sendFailVisible;
        return this;
    }

    /**
     * Because equals checks only presence, replacing one non-null retry callback with another is
     * invisible to diffing.
     */
    public TextMessageModel onRetry(kotlin.jvm.functions.Function0<kotlin.Unit> onRetry) {
        onMutation();
        this.onRetry = onRetry;
        return this;
    }

    public TextMessageModel onAvatarClick(kotlin.jvm.functions.Function1<? super android.view.View, kotlin.Unit> onAvatarClick) {
        onMutation();
        this.onAvatarClick = onAvatarClick;
        return this;
    }

    public TextMessageModel avatarUrl(String avatarUrl) {
        onMutation();
        this.avatarUrl = avatarUrl;
        return this;
    }

    public TextMessageModel text(String text) {
        onMutation();
        this.text = text;
        return this;
    }
}
