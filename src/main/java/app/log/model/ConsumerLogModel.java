/*
 * Epoxy row model for three display strings (title, time, cost). Its builder-style setters call
 * onMutation before each write. Its equals and hashCode cover those strings, so Epoxy can diff
 * rows, and the pre- and post-bind checks can detect a model changed after it was added. The four
 * listener fields count in equals only by whether they are null.
 */
package app.log.model;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class ConsumerLogModel extends BaseConsumerLogModel implements GeneratedModel<ConsumerLogHolder>, ConsumerLogModelBuilder {
    public OnModelBoundListener<ConsumerLogModel, ConsumerLogHolder> boundListener;
    public OnModelUnboundListener<ConsumerLogModel, ConsumerLogHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<ConsumerLogModel, ConsumerLogHolder> visibilityListener;
    public OnModelVisibilityChangedListener<ConsumerLogModel, ConsumerLogHolder> visibilityStateListener;

    @Override
    public ConsumerLogHolder createNewHolder(ViewParent parent) {
        // The parent is ignored; every call returns a fresh, empty holder.
        return new ConsumerLogHolder();
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base add runs first, so the state addWithDebugValidation records for the later bind
        // checks is the state the model was added with.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public EpoxyModel id(long id) {
        // Returns this typed as EpoxyModel, so a chain starting from id(long) loses the builder
        // type.
        super.id(id);
        return this;
    }

    @Override
    public ConsumerLogModelBuilder setTitle(CharSequence title) {
        // The title is not stored; it only becomes the model id through super.id, so two models
        // given the same title share an id.
        super.id(title);
        return this;
    }

    @Override
    public ConsumerLogModelBuilder setTitleStr(String titleStr) {
        // onMutation precedes the write so Epoxy can flag a change made after the model was added
        // to a controller.
        onMutation();
        this.titleStr = titleStr;
        return this;
    }

    @Override
    public ConsumerLogModelBuilder setTimeStr(String timeStr) {
        onMutation();
        this.timeStr = timeStr;
        return this;
    }

    @Override
    public ConsumerLogModelBuilder setCostStr(String costStr) {
        onMutation();
        this.costStr = costStr;
        return this;
    }

    // The holder keeps nothing that needs releasing.
    @Override
    public void unbind(ConsumerLogHolder holder) {
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, ConsumerLogHolder object, int position) {
        // Because hashCode covers the three strings, setting one of them between add and bind is
        // what this check catches.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void handlePostBind(ConsumerLogHolder object, int position) {
        // Same check after binding, catching a change made by the bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ConsumerLogModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        ConsumerLogModel that = (ConsumerLogModel) o;
        // Listeners are compared only by presence, so two models holding different non-null
        // listeners still count as equal when diffing.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((visibilityStateListener == null) != (that.visibilityStateListener == null)) {
            return false;
        }
        {
            String tgtV = timeStr;
            String srcV = that.timeStr;
            if (tgtV != null ? !tgtV.equals(srcV) : srcV != null) {
                return false;
            }
        }
        {
            String tgtV = titleStr;
            String srcV = that.titleStr;
            if (tgtV != null ? !tgtV.equals(srcV) : srcV != null) {
                return false;
            }
        }
        {
            String tgtV = costStr;
            String srcV = that.costStr;
            if (tgtV != null ? !tgtV.equals(srcV) : srcV != null) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // The four zero slots keep the listeners out of the hash, but each still multiplies by 31;
        // a base hash of 1 becomes 923521 after all four.
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + 0;
        result = 31 * result + (timeStr != null ? timeStr.hashCode() : 0);
        result = 31 * result + (titleStr != null ? titleStr.hashCode() : 0);
        result = 31 * result + (costStr != null ? costStr.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "ConsumerLogModel_{" +
                "timeStr=" + timeStr +
                ", titleStr=" + titleStr +
                ", costStr=" + costStr +
                "}" + super.toString();
    }
}
