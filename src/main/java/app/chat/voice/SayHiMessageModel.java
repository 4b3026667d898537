/*
 * Concrete say-hi message model for an Epoxy controller. It adds optional listener fields,
 * equality and a hash over every display field, and chainable setters that call onMutation before
 * writing. handlePreBind and handlePostBind compare the model with its state when it was added, so
 * any change made outside the setters after adding shows up in those checks. equals and hashCode
 * must cover the same fields, or models that compare equal could hash differently.
 */
package app.chat.voice;

import android.view.ViewParent;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

public class SayHiMessageModel extends SayHiMessageBaseModel implements GeneratedModel, SayHiMessageModelBuilder {
    public OnModelBoundListener<SayHiMessageModel, TextEditViewHolder> boundListener;
    public OnModelUnboundListener<SayHiMessageModel, TextEditViewHolder> unboundListener;
    public OnModelVisibilityStateChangedListener<SayHiMessageModel, TextEditViewHolder> visibilityListener;
    /**
     * The names are crossed against the types: visibilityListener holds the state-changed listener
     * type, and visibilityStateListener holds the plain changed type.
     */
    public OnModelVisibilityChangedListener<SayHiMessageModel, TextEditViewHolder> visibilityStateListener;

    @Override
    public void addTo(EpoxyController controller) {
        // The model registers itself with the controller before addWithDebugValidation is given the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public TextEditViewHolder createNewHolder(ViewParent viewParent) {
        // Every call returns a new holder, and the parent view is not consulted.
        return new TextEditViewHolder();
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // super.equals runs first, so the EpoxyModel's own fields must match before any field here
        // is compared.
        if (!(obj instanceof SayHiMessageModel) || !super.equals(obj)) {
            return false;
        }
        SayHiMessageModel sayHiMessageModel = (SayHiMessageModel) obj;
        // Models differ when a listener is set on one side only
        if ((this.boundListener == null) == (sayHiMessageModel.boundListener == null) && (this.unboundListener == null) == (sayHiMessageModel.unboundListener == null) && (this.visibilityListener == null) == (sayHiMessageModel.visibilityListener == null) && (this.visibilityStateListener == null) == (sayHiMessageModel.visibilityStateListener == null)) {
            kotlin.jvm.functions.Function0<kotlin.Unit> contentCallback = this.contentClickCallback;
            // Callbacks are compared with their own equals. Two models with different callback
            // objects are therefore unequal unless that equals says otherwise.
            if (contentCallback == null ? sayHiMessageModel.contentClickCallback != null : !contentCallback.equals(sayHiMessageModel.contentClickCallback)) {
                return false;
            }
            kotlin.jvm.functions.Function0<kotlin.Unit> editCallback = this.editClickCallback;
            if (editCallback == null ? sayHiMessageModel.editClickCallback != null : !editCallback.equals(sayHiMessageModel.editClickCallback)) {
                return false;
            }
            String str = this.avatarUrl;
            if (str == null ? sayHiMessageModel.avatarUrl != null : !str.equals(sayHiMessageModel.avatarUrl)) {
                return false;
            }
            String str2 = this.timeTitle;
            if (str2 == null ? sayHiMessageModel.timeTitle != null : !str2.equals(sayHiMessageModel.timeTitle)) {
                return false;
            }
            if (this.position != sayHiMessageModel.position) {
                return false;
            }
            String str3 = this.content;
            if (str3 == null ? sayHiMessageModel.content != null : !str3.equals(sayHiMessageModel.content)) {
                return false;
            }
            if (this.auditing != sayHiMessageModel.auditing) {
                return false;
            }
            if (this.auditPass != sayHiMessageModel.auditPass) {
                return false;
            }
            if (this.auditReject != sayHiMessageModel.auditReject) {
                return false;
            }
            if (this.editStatus != sayHiMessageModel.editStatus) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Each field is folded in as hash = hash * 31 + term, with int overflow wrapping. A
        // field's term is multiplied by 31 once for each later step. For example, position's term
        // ends up multiplied by 31^5 = 28629151, so position 2 adds 57258302, while editStatus
        // true adds just 1.
        int hashCode = super.hashCode() * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> contentCallback = this.contentClickCallback;
        int i = 0;
        // The four zero terms stand in place of the listeners. Listeners never add to the hash,
        // which keeps it consistent with equals, since equals only checks whether each listener
        // is set.
        int hashCode2 = (((((((hashCode + 0) * 31) + 0) * 31) + 0) * 31) + (contentCallback != null ? contentCallback.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> editCallback = this.editClickCallback;
        int hashCode3 = (hashCode2 + (editCallback != null ? editCallback.hashCode() : 0)) * 31;
        String str = this.avatarUrl;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.timeTitle;
        // position goes in as its raw int value; there is no separate hash call.
        int hashCode5 = (((hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31) + this.position) * 31;
        String str3 = this.content;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return ((((((((hashCode5 + i) * 31) + (this.auditing ? 1 : 0)) * 31) + (this.auditPass ? 1 : 0)) * 31) + (this.auditReject ? 1 : 0)) * 31) + (this.editStatus ? 1 : 0);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder uVar, Object obj, int i) {
        TextEditViewHolder textEditViewHolder = (TextEditViewHolder) obj;
        // Same call as in handlePostBind with a different message, so a report tells a change between adding
        // and binding apart from one made during bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        TextEditViewHolder textEditViewHolder = (TextEditViewHolder) obj;
        // A failure here means a field changed inside bind itself.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public EpoxyModel id(long j) {
        // Sets the id through EpoxyModel and returns this so calls can be chained.
        super.id(j);
        return this;
    }

    @Override
    public String toString() {
        // Only the display fields are printed; the callbacks and listeners are left out. The
        // EpoxyModel's own text follows the closing brace.
        StringBuilder sb = new StringBuilder("SayHiMessageModel_{avatarUrl=");
        sb.append(this.avatarUrl);
        sb.append(", timeTitle=");
        sb.append(this.timeTitle);
        sb.append(", position=");
        sb.append(this.position);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", auditing=");
        sb.append(this.auditing);
        sb.append(", auditPass=");
        sb.append(this.auditPass);
        sb.append(", auditReject=");
        sb.append(this.auditReject);
        sb.append(", editStatus=");
        sb.append(this.editStatus);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    public SayHiMessageModelBuilder content(String content) {
        // Every field setter calls onMutation() before the check and the write.
        onMutation();
        // A null argument throws after onMutation has already run, and the field keeps its old
        // value.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "<set-?>");
        this.content = content;
        return this;
    }

    public SayHiMessageModelBuilder ids(Number[] numberArr) {
        // ids goes straight to id(Number...), with no onMutation() call here.
        super.id(numberArr);
        return this;
    }

    public SayHiMessageModelBuilder timeTitle(String timeTitle) {
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeTitle, "<set-?>");
        // Same rules as content: mutation first, then the null check, then the write.
        this.timeTitle = timeTitle;
        return this;
    }

    @Override
    public void unbind(TextEditViewHolder holder) {
        TextEditViewHolder textEditViewHolder = holder;
        // The listener runs after the base unbind, so it sees the holder after that cleanup.
        super.unbind(textEditViewHolder);
        if (this.unboundListener != null) {
            this.unboundListener.onModelUnbound(this, textEditViewHolder);
        }
    }
}
