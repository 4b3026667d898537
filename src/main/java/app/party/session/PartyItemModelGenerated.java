/*
 * Concrete Epoxy model built on PartyItemModel. Setters call onMutation before writing a field, so
 * Epoxy's mutation validation runs on every change. handlePreBind and handlePostBind check that
 * the model did not change between being added and being bound, or during the bind. equals and
 * hashCode decide when Epoxy treats two models as the same content.
 */
package app.party.session;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;

import chat.util.ops.MessageUtils;
import kotlin.jvm.internal.Intrinsics;

public class PartyItemModelGenerated extends PartyItemModel implements GeneratedModel<PartyItemModel.ViewHolder>, PartyItemBuilder {
    /**
     * None of the four listeners changes hashCode; each adds a constant 0.
     */
    public com.airbnb.epoxy.OnModelBoundListener<PartyItemModelGenerated, PartyItemModel.ViewHolder> onBindListener;
    public com.airbnb.epoxy.OnModelUnboundListener<PartyItemModelGenerated, PartyItemModel.ViewHolder> onUnbindListener;
    public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<PartyItemModelGenerated, PartyItemModel.ViewHolder> onVisibilityChanged;
    public com.airbnb.epoxy.OnModelVisibilityChangedListener<PartyItemModelGenerated, PartyItemModel.ViewHolder> onVisibilityStateChanged;

    @Override // com.airbnb.epoxy.EpoxyModel
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs Epoxy's debug validation after the model is added to the controller.
        addWithDebugValidation(epoxyController);
    }

    /**
     * Same effect as id(long), but typed as the builder interface.
     */
    public PartyItemBuilder setId(long id) {
        super.id(id);
        return this;
    }

    public PartyItemBuilder setMemberCount(String memberCount) {
        onMutation();
        // onMutation runs before the null check, so a null argument is rejected only after
        // mutation validation.
        Intrinsics.checkNotNullParameter(memberCount, "<set-?>");
        this.memberCount = memberCount;
        return this;
    }

    public PartyItemBuilder setName(String name) {
        onMutation();
        Intrinsics.checkNotNullParameter(name, "<set-?>");
        this.name = name;
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof PartyItemModelGenerated)) {
            return false;
        }
        // The base model's state is compared first, before any row field.
        if (!super.equals(obj)) {
            return false;
        }
        PartyItemModelGenerated partyItemModelGenerated = (PartyItemModelGenerated) obj;
        // Bind, unbind and visibility listeners count by presence only; the two models must have
        // the same ones set.
        if ((this.onBindListener == null) != (partyItemModelGenerated.onBindListener == null)) {
            return false;
        }
        if ((this.onUnbindListener == null) != (partyItemModelGenerated.onUnbindListener == null)) {
            return false;
        }
        if ((this.onVisibilityChanged == null) != (partyItemModelGenerated.onVisibilityChanged == null)) {
            return false;
        }
        if ((this.onVisibilityStateChanged == null) != (partyItemModelGenerated.onVisibilityStateChanged == null)) {
            return false;
        }
        // Each string field is compared null-safely, so two null values count as equal.
        String name = this.name;
        if (name == null ? partyItemModelGenerated.name != null : !name.equals(partyItemModelGenerated.name)) {
            return false;
        }
        String iconUrl = this.iconUrl;
        if (iconUrl == null ? partyItemModelGenerated.iconUrl != null : !iconUrl.equals(partyItemModelGenerated.iconUrl)) {
            return false;
        }
        String tags = this.tags;
        if (tags == null ? partyItemModelGenerated.tags != null : !tags.equals(partyItemModelGenerated.tags)) {
            return false;
        }
        String memberCount = this.memberCount;
        if (memberCount == null ? partyItemModelGenerated.memberCount != null : !memberCount.equals(partyItemModelGenerated.memberCount)) {
            return false;
        }
        if (this.fulled != partyItemModelGenerated.fulled) {
            return false;
        }
        String descStr = this.descStr;
        if (descStr == null ? partyItemModelGenerated.descStr == null : descStr.equals(partyItemModelGenerated.descStr)) {
            // onClick, like the listeners, counts by presence only, so two models with different
            // non-null handlers compare equal.
            return (this.onClick == null) == (partyItemModelGenerated.onClick == null);
        }
        return false;
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public int hashCode() {
        // Four zero terms stand for the four listeners. This keeps hashCode consistent with
        // equals, which compares them only by presence.
        int iHashCode = (super.hashCode() * 31) + 0;
        int iHashCode2 = (iHashCode * 31) + 0;
        int iHashCode3 = (iHashCode2 * 31) + 0;
        int iHashCode4 = (iHashCode3 * 31) + 0;
        String name = this.name;
        int iHashCode5 = (iHashCode4 * 31) + (name != null ? name.hashCode() : 0);
        String iconUrl = this.iconUrl;
        int iHashCode6 = (iHashCode5 * 31) + (iconUrl != null ? iconUrl.hashCode() : 0);
        String tags = this.tags;
        int iHashCode7 = (iHashCode6 * 31) + (tags != null ? tags.hashCode() : 0);
        String memberCount = this.memberCount;
        int iHashCode8 = memberCount != null ? memberCount.hashCode() : 0;
        // fulled contributes 1 or 0, and onClick contributes 1 or 0 for presence, matching what
        // equals compares.
        int i = ((((iHashCode7 * 31) + iHashCode8) * 31) + (this.fulled ? 1 : 0)) * 31;
        String descStr = this.descStr;
        return ((i + (descStr != null ? descStr.hashCode() : 0)) * 31) + (this.onClick == null ? 0 : 1);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.EpoxyModelWithHolder
    public void unbind(PartyItemModel.ViewHolder holder) {
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(PartyItemModel.ViewHolder holder, int position) {
        // Throws if the model was changed while bind ran, reporting the given position.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override // com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, PartyItemModel.ViewHolder holder, int position) {
        // Checks for changes made after addTo but before binding.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.EpoxyModel
    public String toString() {
        // Lists the row fields, then appends the base model's own description.
        StringBuilder sb = MessageUtils.newBuilderFromString("PartyItemView_{name=");
        sb.append(this.name);
        sb.append(", iconUrl=");
        sb.append(this.iconUrl);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", memberCount=");
        sb.append(this.memberCount);
        sb.append(", fulled=");
        sb.append(this.fulled);
        sb.append(", descStr=");
        sb.append(this.descStr);
        sb.append("}");
        sb.append(super.toString());
        return sb.toString();
    }

    @Override // com.airbnb.epoxy.EpoxyModelWithHolder
    public PartyItemModel.ViewHolder createNewHolder(ViewParent parent) {
        // Returns a fresh holder on each call; the parent is not used.
        return new PartyItemModel.ViewHolder();
    }
}
