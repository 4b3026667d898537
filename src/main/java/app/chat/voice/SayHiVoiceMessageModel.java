/*
 * Provides an Epoxy model for a row built on SayHiEditModel. Its setters record content and time
 * text, and its id setters return this for chaining. equals and hashCode cover the two click
 * callbacks, avatarUrl, timeText, number, contentText and four flags, while listeners count only
 * by presence. Pre-bind and post-bind checks compare against the state captured when the model was
 * added. Each createNewHolder call supplies a new VoiceEditViewHolder, and an unbind listener,
 * when set, runs after the superclass unbind.
 */
package app.chat.voice;

import android.view.ViewParent;

public class SayHiVoiceMessageModel extends SayHiEditModel implements com.airbnb.epoxy.GeneratedModel, SayHiEditMarker {
    public com.airbnb.epoxy.OnModelBoundListener<SayHiVoiceMessageModel, VoiceEditViewHolder> boundListener;
    public com.airbnb.epoxy.OnModelUnboundListener<SayHiVoiceMessageModel, VoiceEditViewHolder> unboundListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<SayHiVoiceMessageModel, VoiceEditViewHolder> visibilityChangedListener;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<SayHiVoiceMessageModel, VoiceEditViewHolder> visibilityStateChangedListener;

    /**
     * Rejects a null argument before assigning. onMutation() runs first, while the previous content is
     * still in place.
     */
    public SayHiEditMarker setContent(String content) {
        // If content is null, onMutation has already run when the check throws, and contentText
        // keeps its old value.
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(content, "<set-?>");
        contentText = content;
        return this;
    }


    /**
     * Stores through id(Number...) in the superclass and returns this so setter calls can chain.
     */
    public SayHiEditMarker setSpanSizes(Number[] numberArr) {
        super.id(numberArr);
        return this;
    }

    /**
     * Same order as setContent: onMutation() first, then the null check, then the assignment.
     */
    public SayHiEditMarker setTimeTitle(String timeTitle) {
        onMutation();
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(timeTitle, "<set-?>");
        // A null timeTitle throws after onMutation has run, leaving timeText unchanged.
        timeText = timeTitle;
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController controller) {
        // The model adds itself to the controller before addWithDebugValidation receives the same controller.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public com.airbnb.epoxy.EpoxyModel id(long j2) {
        // Returns this so setter calls chain; the superclass stores the id.
        super.id(j2);
        return this;
    }


    @Override
    public void unbind(VoiceEditViewHolder qVar) {
        VoiceEditViewHolder viewHolder = qVar;
        // The superclass unbind runs first, so the listener sees the holder after the superclass
        // has handled it.
        super.unbind(qVar);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, viewHolder);
        }
    }

    @Override
    public VoiceEditViewHolder createNewHolder(ViewParent viewGroup) {
        // Each call makes a new holder; the parent is not used.
        return new VoiceEditViewHolder();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SayHiVoiceMessageModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        SayHiVoiceMessageModel builder = (SayHiVoiceMessageModel) obj;
        // Listeners only take part through whether each model has one.
        if ((this.boundListener == null) != (builder.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (builder.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (builder.visibilityChangedListener == null)) {
            return false;
        }
        if ((this.visibilityStateChangedListener == null) != (builder.visibilityStateChangedListener == null)) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onContentClick;
        // Callbacks are compared with equals, so for callback classes without their own equals
        // only the same instance matches.
        if (function0 != null ? !function0.equals(builder.onContentClick) : builder.onContentClick != null) {
            return false;
        }
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = this.onEditClick;
        if (function02 != null ? !function02.equals(builder.onEditClick) : builder.onEditClick != null) {
            return false;
        }
        String str = this.avatarUrl;
        if (str != null ? !str.equals(builder.avatarUrl) : builder.avatarUrl != null) {
            return false;
        }
        String str2 = this.timeText;
        if (str2 != null ? !str2.equals(builder.timeText) : builder.timeText != null) {
            return false;
        }
        if (this.number != builder.number) {
            return false;
        }
        String str3 = this.contentText;
        if (str3 != null ? !str3.equals(builder.contentText) : builder.contentText != null) {
            return false;
        }
        if (this.auditing != builder.auditing) {
            return false;
        }
        if (unusedFlag != builder.unusedFlag) {
            return false;
        }
        if (rejected != builder.rejected) {
            return false;
        }
        return canEdit == builder.canEdit;
    }

    @Override
    public int hashCode() {
        int hashCode = (super.hashCode() * 31) + 0;
        kotlin.jvm.functions.Function0<kotlin.Unit> function0 = this.onContentClick;
        // Four zero terms stand in for the listener slots, so listeners do not affect the hash.
        // The callbacks, strings, number and flags follow in the same order as in equals, with
        // null counting as 0.
        int hashCode2 = (((((((hashCode * 31) + 0) * 31) + 0) * 31) + 0) * 31 + (function0 != null ? function0.hashCode() : 0)) * 31;
        kotlin.jvm.functions.Function0<kotlin.Unit> function02 = this.onEditClick;
        int hashCode3 = (hashCode2 + (function02 != null ? function02.hashCode() : 0)) * 31;
        String str = this.avatarUrl;
        int hashCode4 = (hashCode3 + (str != null ? str.hashCode() : 0)) * 31;
        String str2 = this.timeText;
        int hashCode5 = ((hashCode4 + (str2 != null ? str2.hashCode() : 0)) * 31 + this.number) * 31;
        String str3 = this.contentText;
        // Each flag adds 1 or 0 before any later multiplication by 31. Models differing only in
        // canEdit therefore have hashes one apart, and models differing only in rejected have
        // hashes 31 apart, modulo int wraparound.
        return ((((hashCode5 + (str3 != null ? str3.hashCode() : 0)) * 31 + (auditing ? 1 : 0)) * 31 + (unusedFlag ? 1 : 0)) * 31 + (rejected ? 1 : 0)) * 31 + (canEdit ? 1 : 0);
    }

    @Override
    public void handlePostBind(Object obj, int i2) {
        VoiceEditViewHolder viewHolder = (VoiceEditViewHolder) obj;
        // Checks after bind, at position i2, that the model's state matches what was captured when
        // it was added, and fails with this message otherwise.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i2);
    }

    @Override
    public String toString() {
        // Labels differ from field names: timeTitle is timeText, position is number, content is
        // contentText, auditPass is unusedFlag, auditReject is rejected and editStatus is canEdit.
        // The callbacks are not printed.
        return "SayHiVoiceMessageModel_{avatarUrl=" + this.avatarUrl + ", timeTitle=" + this.timeText + ", position=" + this.number + ", content=" + this.contentText + ", auditing=" + this.auditing + ", auditPass=" + this.unusedFlag + ", auditReject=" + this.rejected + ", editStatus=" + this.canEdit + "}" + super.toString();
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder owner, Object obj, int i2) {
        VoiceEditViewHolder viewHolder = (VoiceEditViewHolder) obj;
        // Makes the same check as handlePostBind, before the view is bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i2);
    }
}
