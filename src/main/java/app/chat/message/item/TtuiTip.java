/*
 * Epoxy model for a tip row. addTo copies the builder's text into tip before registering, and the
 * pre- and post-bind hooks check that the state has not changed since then; after bind, the bound
 * listener, if set, is told the holder and position. equals and hashCode cover the tip, its type
 * and the shared row fields, but only the presence of the listeners and of the send-fail action.
 */
package app.chat.message.item;

import android.view.ViewParent;

public class TtuiTip extends TtuiTipBase implements com.airbnb.epoxy.GeneratedModel, PartySessionRefreshJob {

    /**
     * Listeners count in equals only by nullness, and of the four, only boundListener is called
     * here.
     */
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<TtuiTip, TipHolder> visibilityStateChangedListener;
    public com.airbnb.epoxy.OnModelBoundListener<TtuiTip, TipHolder> boundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<TtuiTip, TipHolder> unboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<TtuiTip, TipHolder> visibilityChangedListener;

    public TtuiTip() {
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // Copied before registration so the hashCode recorded when the model is added already
        // contains the final tip; assigning tip after addTo would trip the bind-time check.
        tip = text;
        // The model is registered with the controller before addWithDebugValidation is called with it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        super.id(id);
        return this;
    }


    @Override
    public TipHolder createNewHolder(ViewParent parent) {
        return new TipHolder();
    }

    @Override
    public void unbind(TipHolder holder) {
        // Nothing is reset on unbind.
        TipHolder tipHolder = holder;
    }

    @Override
    public boolean isMine() {
        // Read by TtuiBase.bindSendFail; the layout here is fixed by TtuiTipBase.
        return isMe;
    }

    /**
     * Same as id(long), but typed as PartySessionRefreshJob.
     */
    public PartySessionRefreshJob withId(long id) {
        super.id(id);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TtuiTip)) return false;
        if (!super.equals(o)) return false;
        TtuiTip that = (TtuiTip) o;
        if ((boundListener == null) != (that.boundListener == null)) return false;
        if ((unboundListener == null) != (that.unboundListener == null)) return false;
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null))
            return false;
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null))
            return false;
        if (tip != null ? !tip.equals(that.tip) : that.tip != null) return false;
        // type is part of the content because bind shows a different text and icon for one value
        // of it.
        if (type != null ? !type.equals(that.type) : that.type != null) return false;
        if (isMe != that.isMe) return false;
        if (isVip != that.isVip) return false;
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null)
            return false;
        if (sex != that.sex) return false;
        if (age != that.age) return false;
        if (showAuthIcon != that.showAuthIcon) return false;
        if (showSendFail != that.showSendFail) return false;
        if ((sendFailAction == null) != (that.sendFailAction == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Four zero terms stand for the listeners, matching equals, which compares them only by
        // nullness.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (tip != null ? tip.hashCode() : 0);
        result = 31 * result + (type != null ? type.hashCode() : 0);
        result = 31 * result + (isMe ? 1 : 0);
        result = 31 * result + (isVip ? 1 : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        result = 31 * result + sex;
        result = 31 * result + age;
        result = 31 * result + (showAuthIcon ? 1 : 0);
        result = 31 * result + (showSendFail ? 1 : 0);
        // Adds 1 or 0 to mirror the presence test in equals.
        result = 31 * result + (sendFailAction != null ? 1 : 0);
        return result;
    }

    @Override
    public void handlePostBind(Object o, int position) {
        TipHolder holder = (TipHolder) o;
        if (boundListener != null) {
            // Called before the validation, so a listener that edits the model makes the check
            // below fail.
            boundListener.onModelBound(this, holder, position);
        }
        // Runs after bind with the adapter position. The message passed to
        // validateStateHasNotChangedSinceAdded names a change made
        // during bind.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        return "TTUITip_{" +
                "tip=" + tip +
                ", type=" + type +
                ", isMe=" + isMe +
                ", vip=" + isVip +
                ", nickname=" + nickname +
                ", sex=" + sex +
                ", age=" + age +
                ", showAuthIcon=" + showAuthIcon +
                ", showSendFail=" + showSendFail +
                "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder model, Object o, int position) {
        TipHolder holder = (TipHolder) o;
        // Catches changes made between addTo and bind by comparing with the state recorded at add
        // time.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

}
