/*
 * Epoxy model for a withdrawal-record row. It adds the builder setters, holder creation and the
 * equality Epoxy uses to diff models on top of BaseWithdrawRecordModel. Setters call onMutation
 * before writing, so Epoxy can catch changes made after the model was added. handlePreBind and
 * handlePostBind check that same state around binding.
 */
package app.profit.exchange;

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

public class WithdrawRecordEpoxyModel extends BaseWithdrawRecordModel
        implements GeneratedModel<WithdrawRecordHolder>, WithdrawRecordModelBuilder {
    /**
     * The four listener fields count toward equality and hashing only by whether they are set.
     */
    public OnModelBoundListener<WithdrawRecordEpoxyModel, WithdrawRecordHolder> boundListener;
    public OnModelUnboundListener<WithdrawRecordEpoxyModel, WithdrawRecordHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<WithdrawRecordEpoxyModel, WithdrawRecordHolder> visibilityStateChangedListener;
    public OnModelVisibilityChangedListener<WithdrawRecordEpoxyModel, WithdrawRecordHolder> visibilityChangedListener;

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Adds the model to the controller, then runs Epoxy's debug validation on it.
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel<WithdrawRecordHolder> id(long id) {
        // Calls the base id first, then returns this so calls can be chained.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(WithdrawRecordHolder holder) {
    }

    @Override
    public WithdrawRecordHolder createNewHolder(ViewParent parent) {
        return new WithdrawRecordHolder();
    }

    @Override
    public WithdrawRecordModelBuilder setIds(Number... ids) {
        // Hands the numbers to Epoxy's varargs id, which derives a single id from all of them.
        super.id(ids);
        return this;
    }

    @Override
    public WithdrawRecordModelBuilder setTitleStr(String titleStr) {
        // onMutation runs before the field changes, so the base can reject or record an edit made
        // after the model was added to a controller.
        onMutation();
        this.titleStr = titleStr;
        return this;
    }

    @Override
    public WithdrawRecordModelBuilder setTimeStr(String timeStr) {
        onMutation();
        this.timeStr = timeStr;
        return this;
    }

    @Override
    public WithdrawRecordModelBuilder setIntegralLeftStr(String integralLeftStr) {
        onMutation();
        this.integralLeftStr = integralLeftStr;
        return this;
    }

    @Override
    public WithdrawRecordModelBuilder setIntegralCostStr(String integralCostStr) {
        onMutation();
        this.integralCostStr = integralCostStr;
        return this;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        // Only the same model type can be equal; the base comparison must pass before any field
        // here is checked.
        if (!(other instanceof WithdrawRecordEpoxyModel)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        WithdrawRecordEpoxyModel that = (WithdrawRecordEpoxyModel) other;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Strings are compared by value, and null is equal only to null.
        if (iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null) {
            return false;
        }
        if (titleStr != null ? !titleStr.equals(that.titleStr) : that.titleStr != null) {
            return false;
        }
        if (timeStr != null ? !timeStr.equals(that.timeStr) : that.timeStr != null) {
            return false;
        }
        if (integralCostStr != null ? !integralCostStr.equals(that.integralCostStr) : that.integralCostStr != null) {
            return false;
        }
        if (integralLeftStr != null ? !integralLeftStr.equals(that.integralLeftStr) : that.integralLeftStr != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals. Each listener adds 1 when set and 0 otherwise, and each string adds its
        // hash, or 0 for null, folded with factor 31. With base hash h and only boundListener set,
        // this step gives 31*h + 1.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityStateChangedListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
        result = 31 * result + (titleStr != null ? titleStr.hashCode() : 0);
        result = 31 * result + (timeStr != null ? timeStr.hashCode() : 0);
        result = 31 * result + (integralCostStr != null ? integralCostStr.hashCode() : 0);
        result = 31 * result + (integralLeftStr != null ? integralLeftStr.hashCode() : 0);
        return result;
    }

    @Override
    public void handlePostBind(WithdrawRecordHolder holder, int position) {
        // After bind, confirms that bind did not change the model; the message and position are
        // used in the error Epoxy raises otherwise.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public String toString() {
        // Lists the five row fields, then appends the base model's text.
        return MessageUtils.newStringBuilder("WithdrawRecordEpoxyModel_{iconUrl=").append(iconUrl)
                .append(", titleStr=").append(titleStr)
                .append(", timeStr=").append(timeStr)
                .append(", integralCostStr=").append(integralCostStr)
                .append(", integralLeftStr=").append(integralLeftStr)
                .append("}").append(super.toString()).toString();
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, WithdrawRecordHolder holder, int position) {
        // Before bind, checks that nothing changed the model since it was added to the controller.
        validateStateHasNotChangedSinceAdded(
                "The model was changed between being added to the controller and being bound.", position);
    }
}
