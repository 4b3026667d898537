/*
 * Concrete Epoxy model for a reply-image row. It adds setters that mark mutation, plus checks at
 * bind time that the model has not changed since it was added to a controller. Value equality
 * covers the rendered fields, the click callbacks and whether each of four Epoxy listeners is set.
 * Equality and hashCode decide whether Epoxy treats an updated row as changed.
 */
package app.chat.voice;

import android.view.ViewParent;

public class ReplyImageModel  extends BaseReplyImageModel implements com.airbnb.epoxy.GeneratedModel, ReplyImageModelBuilder {
    /**
     * equals compares only whether each listener is set, not which one it is.
     */
    public com.airbnb.epoxy.OnModelBoundListener<ReplyImageModel, ReplyImageHolder> epoxyOnClickListener;
    public com.airbnb.epoxy.OnModelUnboundListener<ReplyImageModel, ReplyImageHolder> epoxyOnLongClickListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<ReplyImageModel, ReplyImageHolder> epoxyOnVisibilityChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<ReplyImageModel, ReplyImageHolder> epoxyOnVisibilityStateChangedListener;


    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController epoxyController) {
        // Adds itself to the controller before addWithDebugValidation is called with it.
        super.addTo(epoxyController);
        addWithDebugValidation(epoxyController);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long id) {
        // Returns this so calls can be chained.
        super.id(id);
        return this;
    }


    @Override
    public void unbind(ReplyImageHolder replyImageHolder) {
    }

    @Override
    public ReplyImageHolder createNewHolder(ViewParent parent) {
        // A new holder on every call; its views are set later through bindView(itemView).
        return new ReplyImageHolder();
    }


    public ReplyImageModelBuilder setSpanSizeOverrides  (Number[] numberArr) {
        // Passes the numbers to the parent's id(Number...), so they set the model id; returns this
        // for chaining.
        super.id(numberArr);
        return this;
    }

    public ReplyImageModelBuilder setTimeTitle(String str) {
        // onMutation() runs before the field is written. The "<set-?>" check throws on null, so this setter
        // never stores a null timeTitle.
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "<set-?>");
        timeTitle = str;
        return this;
    }


    @Override
    public boolean equals  (Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ReplyImageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        ReplyImageModel replyImageModel = (ReplyImageModel) obj;
        // Listeners match when both are set or both are null, whatever they are.
        if ((this.epoxyOnClickListener == null) != (replyImageModel.epoxyOnClickListener == null)) {
            return false;
        }
        if ((this.epoxyOnLongClickListener == null) != (replyImageModel.epoxyOnLongClickListener == null)) {
            return false;
        }
        if ((this.epoxyOnVisibilityChangedListener == null) != (replyImageModel.epoxyOnVisibilityChangedListener == null)) {
            return false;
        }
        if ((this.epoxyOnVisibilityStateChangedListener == null) != (replyImageModel.epoxyOnVisibilityStateChangedListener == null)) {
            return false;
        }
        String str = this.timeTitle;
        if (str != null ? !str.equals(replyImageModel.timeTitle) : replyImageModel.timeTitle != null) {
            return false;
        }
        if (this.position != replyImageModel.position) {
            return false;
        }
        if (this.avatarUrl != null ? !this.avatarUrl.equals(replyImageModel.avatarUrl) : replyImageModel.avatarUrl != null) {
            return false;
        }
        if (this.contentImageUrl != null ? !this.contentImageUrl.equals(replyImageModel.contentImageUrl) : replyImageModel.contentImageUrl != null) {
            return false;
        }
        if (this.auditingStatus != replyImageModel.auditingStatus) {
            return false;
        }
        // Callbacks use their own equals, and two separately created lambdas usually differ. So
        // rebuilding a model with new lambdas makes it unequal, and Epoxy rebinds the row.
        if (this.onEditClick != null ? !this.onEditClick.equals(replyImageModel.onEditClick) : replyImageModel.onEditClick != null) {
            return false;
        }
        if (this.onContentClick != null ? !this.onContentClick.equals(replyImageModel.onContentClick) : replyImageModel.onContentClick != null) {
            return false;
        }
        if (this.auditing != replyImageModel.auditing) {
            return false;
        }
        if (this.auditPass != replyImageModel.auditPass) {
            return false;
        }
        if (this.auditReject != replyImageModel.auditReject) {
            return false;
        }
        return this.editStatus == replyImageModel.editStatus;
    }

    @Override
    public int hashCode() {
        int hashCode = super.hashCode() * 31;
        String str = this.timeTitle;
        // The four listener slots add 0 whether set or not. This still keeps equal models hashing
        // alike, since equals only compares whether they are present.
        int result = ((((((hashCode + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (str != null ? str.hashCode() : 0)) * 31 + this.position) * 31;
        result = (result + (this.avatarUrl != null ? this.avatarUrl.hashCode() : 0)) * 31;
        result = ((result + (this.contentImageUrl != null ? this.contentImageUrl.hashCode() : 0)) * 31 + (this.auditingStatus ? 1 : 0)) * 31;
        result = (result + (this.onEditClick != null ? this.onEditClick.hashCode() : 0)) * 31;
        // Booleans add 1 or 0 and int overflow wraps. If only editStatus changes from false to
        // true, the hash grows by exactly 1.
        return ((((result + (this.onContentClick != null ? this.onContentClick.hashCode() : 0)) * 31 + (this.auditing ? 1 : 0)) * 31 + (this.auditPass ? 1 : 0)) * 31 + (this.auditReject ? 1 : 0)) * 31 + (this.editStatus ? 1 : 0);
    }

    @Override
    public void handlePostBind(Object obj, int i) {
        ReplyImageHolder replyImageHolder = (ReplyImageHolder) obj;
        // Epoxy checks that the state still matches what was recorded when the model was added, so
        // a setter called from bind fails here with this message and position i.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public String toString() {
        // Lists the rendered fields but leaves out the callbacks and listeners, then appends the
        // parent's string.
        return "ReplyImageItemModel_{timeTitle=" + this.timeTitle + ", position=" + this.position + ", avatarUrl=" + this.avatarUrl + ", contentImageUrl=" + this.contentImageUrl + ", auditingStatus=" + this.auditingStatus + ", auditing=" + this.auditing + ", auditPass=" + this.auditPass + ", auditReject=" + this.auditReject + ", editStatus=" + this.editStatus + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        ReplyImageHolder replyImageHolder = (ReplyImageHolder) obj;
        // Same check before bind: changing a field between addTo and binding fails here with this
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }
}
