/*
 * Epoxy row model for one viewer. It builds a WhoSeeMeHolder2 for each view and checks, through
 * Epoxy's validation hooks, that it is not changed once added or while being bound. Setters call
 * onMutation before they write and return the model. equals and hashCode decide when Epoxy's diff
 * treats two models as the same and skips a rebind. The listener fields affect only equals, and
 * only through whether each is null. The data fields come from WhoSeeMeEpoxyModel.
 */
package app.session.chat.whoseeme;

import android.view.ViewParent;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.GeneratedModel;

/**
 * Row model for one viewer. equals and hashCode cover the shown fields and the three click
 * handlers; of the four listeners, equals checks only whether each is set on both models.
 */
public class WhoSeeMeWomanModel extends WhoSeeMeEpoxyModel implements GeneratedModel, WhoSeeMeCallbacks {

    /**
     * These four listeners are stored but not compared by identity, so replacing one listener
     * object with another does not by itself make Epoxy rebind the row.
     */
    public OnModelBoundListener onAttachListener;
    public OnModelUnboundListener onDetachListener;
    public OnModelVisibilityStateChangedListener onVisibilityListener;
    public OnModelVisibilityChangedListener onVisibilityChangedListener;

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The model is registered with the controller before addWithDebugValidation gets the controller; keep this
        // order.
        super.addTo(controller);
        // Epoxy's debug checks run here against the controller that now holds the model.
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // super sets the id, and this model is returned so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public WhoSeeMeHolder2 createNewHolder(ViewParent parent) {
        // The parent is not used; each holder starts empty and is filled when Epoxy binds it.
        return new WhoSeeMeHolder2();
    }

    @Override
    public void unbind(com.airbnb.epoxy.EpoxyHolder epoxyHolder) {
        // Nothing is released on unbind; the cast throws ClassCastException for a holder of
        // another type.
        WhoSeeMeHolder2 holder = (WhoSeeMeHolder2) epoxyHolder;
    }

    public WhoSeeMeCallbacks setNumbers(Number[] numbers) {
        // Epoxy combines the numbers into a single model id, so the same numbers in the same order
        // give the same id.
        super.id(numbers);
        return this;
    }

    public WhoSeeMeCallbacks setTimeString(String timeString) {
        // onMutation() is called before timeString changes; new setters should follow the same order.
        onMutation();
        // After onMutation, Epoxy's checks throw if the model had already been added to a
        // controller and is still being changed there.
        this.timeString = timeString;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Subclasses can be equal to this model, but other model types never are.
        if (!(o instanceof WhoSeeMeWomanModel)) {
            return false;
        }
        // super.equals covers the base model's state, such as the id, before this class's fields.
        if (!super.equals(o)) {
            return false;
        }
        WhoSeeMeWomanModel that = (WhoSeeMeWomanModel) o;
        // Only equal when each listener is either set on both models or on neither.
        if ((onAttachListener == null) != (that.onAttachListener == null)) {
            return false;
        }
        if ((onDetachListener == null) != (that.onDetachListener == null)) {
            return false;
        }
        if ((onVisibilityListener == null) != (that.onVisibilityListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Primitive fields compare by value, and text fields compare null-safely, so two null
        // nicknames count as equal.
        if (userId != that.userId) {
            return false;
        }
        if (avatarUrl != null ? !avatarUrl.equals(that.avatarUrl) : that.avatarUrl != null) {
            return false;
        }
        if (nickname != null ? !nickname.equals(that.nickname) : that.nickname != null) {
            return false;
        }
        if (isVip != that.isVip) {
            return false;
        }
        if (isAuthenticated != that.isAuthenticated) {
            return false;
        }
        if (isDiamond != that.isDiamond) {
            return false;
        }
        if (timeString != null ? !timeString.equals(that.timeString) : that.timeString != null) {
            return false;
        }
        if (canStartChat != that.canStartChat) {
            return false;
        }
        // Click handlers use their own equals, which for distinct lambda instances is usually
        // identity, so a new handler makes the models differ and the row rebinds.
        if (onAvailableClick != null ? !onAvailableClick.equals(that.onAvailableClick) : that.onAvailableClick != null) {
            return false;
        }
        if (onUnavailableClick != null ? !onUnavailableClick.equals(that.onUnavailableClick) : that.onUnavailableClick != null) {
            return false;
        }
        if (onAvatarClick != null ? !onAvatarClick.equals(that.onAvatarClick) : that.onAvatarClick != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-chaining. Equal models get equal hashes because each field equals compares
        // either hashes the same way or adds a constant.
        int result = super.hashCode();
        // The four listeners always contribute 0.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        // Folds the long into an int: userId 5 gives 5, and userId 2^32 gives (2^32 ^ 1) cast to
        // int, which is 1.
        result = 31 * result + (int) (userId ^ (userId >>> 32));
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (nickname != null ? nickname.hashCode() : 0);
        // A fixed 0 slot; the total still gets the multiply by 31 at this position.
        result = 31 * result + 0;
        result = 31 * result + (isVip ? 1 : 0);
        result = 31 * result + (isAuthenticated ? 1 : 0);
        result = 31 * result + (isDiamond ? 1 : 0);
        result = 31 * result + (timeString != null ? timeString.hashCode() : 0);
        result = 31 * result + (canStartChat ? 1 : 0);
        // Hashed with their own hashCode, which matches their equals in the method above.
        result = 31 * result + (onAvailableClick != null ? onAvailableClick.hashCode() : 0);
        result = 31 * result + (onUnavailableClick != null ? onUnavailableClick.hashCode() : 0);
        result = 31 * result + (onAvatarClick != null ? onAvatarClick.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(Object object, int position) {
        WhoSeeMeHolder2 holder = (WhoSeeMeHolder2) object;
        // Epoxy throws with this message if the model's state after bind differs from what was
        // recorded when it was added.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Lists the data fields, then appends the base model's toString.
        return new StringBuilder("WhoSeeMeWomanEpoxyModel_{userId=")
                .append(userId)
                .append(", avatarUlr=")
                .append(avatarUrl)
                .append(", nickname=")
                .append(nickname)
                .append(", age=")
                .append(0)
                .append(", vipOrNot=")
                .append(isVip)
                .append(", authOrNot=")
                .append(isAuthenticated)
                .append(", hasDiamonds=")
                .append(isDiamond)
                .append(", timeString=")
                .append(timeString)
                .append(", canStartChat=")
                .append(canStartChat)
                .append("}")
                .append(super.toString())
                .toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
        WhoSeeMeHolder2 holder = (WhoSeeMeHolder2) object;
        // Checked before binding starts, so a change made between add and bind shows up with the
        // row's position.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }
}
