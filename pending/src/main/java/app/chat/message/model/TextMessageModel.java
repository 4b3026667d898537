package app.chat.message.model;

import android.view.View;
import android.view.ViewParent;

public class TextMessageModel extends TextMessageModel2 implements e.b.a.v, TextMessageModelBuilder {
    public e.b.a.f0_2<TextMessageModel, ViewHolder> onBindListener;
    public e.b.a.h0_2<TextMessageModel, ViewHolder> onUnbindListener;
    public e.b.a.j0_2<TextMessageModel, ViewHolder> onVisibilityChangedListener;
    public e.b.a.i0_2<TextMessageModel, ViewHolder> onVisibilityStateChangedListener;

    /**
     * Returns this so the override keeps the model itself as the result.
     */
    @Override
    public e.b.a.s J(long j) {
        super.J(j);
        return this;
    }

    @Override
    public void R(Object holder) {
        // Nothing to release when unbinding.
    }

    @Override
    public boolean Z() {
        return this.pending;
    }

    /**
     * Sets the id the same way J does, but types the result as the builder interface.
     */
    public TextMessageModelBuilder withId(long j) {
        super.J(j);
        return this;
    }

    @Override
    public void C(e.b.a.n controller) {
        controller.addInternal(this);
        D(controller);
    }

    /**
     * Text, avatar URL, pending, both click callbacks, showTime and sendFailVisible decide
     * equality. onRetry counts only by whether it is set, so swapping one retry callback for
     * another keeps models equal.
     */
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TextMessageModel)) {
            return false;
        }
        TextMessageModel textMessageModel = (TextMessageModel) obj;
        if (super.equals(obj)) {
            if (textMessageModel.onBindListener != null) {
                return false;
            }
            if (textMessageModel.onUnbindListener != null) {
                return false;
            }
            if (textMessageModel.onVisibilityChangedListener != null) {
                return false;
            }
            if (textMessageModel.onVisibilityStateChangedListener != null) {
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
            h0.t.c.l<? super View, h0.m> function1 = this.onAvatarClick;
            if (function1 == null ? textMessageModel.onAvatarClick != null : !function1.equals(textMessageModel.onAvatarClick)) {
                return false;
            }
            h0.t.c.l<? super View, Boolean> function12 = this.onLongClick;
            if (function12 == null ? textMessageModel.onLongClick != null : !function12.equals(textMessageModel.onLongClick)) {
                return false;
            }
            if (this.showTime != textMessageModel.showTime) {
                return false;
            }
            if (this.sendFailVisible != textMessageModel.sendFailVisible) {
                return false;
            }
            if ((this.onRetry == null) == (textMessageModel.onRetry == null)) {
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Must agree with equals. The same fields are folded in the same order, multiplying by 31 each
     * step, and onRetry adds only 1 or 0. A field added to equals belongs here too.
     */
    public int hashCode() {
        int i;
        int i2 = 0;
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
        return ((((((i3 + i2) * 31) + (this.showTime ? 1 : 0)) * 31) + (this.sendFailVisible ? 1 : 0)) * 31) + (this.onRetry != null ? 1 : 0);
    }

    public String toString() {
        return "TextMessageModel_{textMessage=" + this.text + ", imageUrl=" + this.avatarUrl + ", colorInt=" + ((Object) null) + ", isSendByCurrentUser=" + this.pending + ", vip=" + this.showTime + ", showSendFail=" + this.sendFailVisible + "}" + super.toString();
    }

    /**
     * The message passed here concerns changes between adding to the controller and binding. n
     * covers changes made during the bind itself.
     */
    @Override
    public void z(e.b.a.u epoxyViewHolder, Object holder, int i) {
        S("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void n(Object holder, int i) {
        S("The model was changed during the bind call.", i);
    }

    @Override
    public void R(e.b.a.q holder) {
        // Nothing to release when unbinding.
    }

    @Override
    public e.b.a.q U(ViewParent viewParent) {
        // A new holder is created on every call; none is shared between views.
        return new ViewHolder();
    }
}
