/*
 * Concrete Epoxy model for package items. Its chained setters change the base fields after Epoxy's
 * mutation check. equals and hashCode compare those fields so Epoxy can tell changed items apart.
 * The bind hooks check that state has not changed since the model was added to a controller.
 * imageUrl, title and count forward to the setters but return the concrete type.
 */
package app.packages.refresh;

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

import kotlin.jvm.internal.Intrinsics;

public class PackageItemEpoxyModel extends PackageItemBaseModel implements GeneratedModel<PackageItemHolder>, PackageItemModelBuilder {

	/**
	 * equals and hashCode compare each of the four listener fields only by whether it is set.
	 */
	public OnModelBoundListener<PackageItemEpoxyModel, PackageItemHolder> onModelBoundListener;

	public OnModelUnboundListener<PackageItemEpoxyModel, PackageItemHolder> onModelUnboundListener;

	public OnModelVisibilityStateChangedListener<PackageItemEpoxyModel, PackageItemHolder> onModelVisibilityStateChangedListener;

	public OnModelVisibilityChangedListener<PackageItemEpoxyModel, PackageItemHolder> onModelVisibilityChangedListener;

	@Override
	public void addTo(EpoxyController controller) {
		super.addTo(controller);
		// Runs Epoxy's debug validation once the model has been added.
		addWithDebugValidation(controller);
	}

	@Override
	public EpoxyModel<PackageItemHolder> id(long id) {
		// Returns this so id calls can be chained.
		super.id(id);
		return this;
	}

	@Override
	public void unbind(PackageItemHolder holder) {
	}

	@Override
	public PackageItemHolder createNewHolder(ViewParent parent) {
		// Creates a fresh holder for each view; the parent is not used.
		return new PackageItemHolder();
	}

	@Override
	public PackageItemEpoxyModel id(Number... ids) {
		super.id(ids);
		return this;
	}

	@Override
	public PackageItemModelBuilder setTitleStr(String titleStr) {
		// onMutation runs before the change so Epoxy can check it against a model already added to
		// a controller. A null title then throws before assignment.
		onMutation();
		Intrinsics.checkNotNullParameter(titleStr, "<set-?>");
		this.titleStr = titleStr;
		return this;
	}

	@Override
	public boolean equals(Object object) {
		if (object == this) {
			return true;
		}
		if (!(object instanceof PackageItemEpoxyModel)) {
			return false;
		}
		if (!super.equals(object)) {
			return false;
		}
		PackageItemEpoxyModel that = (PackageItemEpoxyModel) object;
		// Two models whose bound listeners are different non-null objects still pass this step.
		if ((this.onModelBoundListener == null) != (that.onModelBoundListener == null)) {
			return false;
		}
		if ((this.onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
			return false;
		}
		if ((this.onModelVisibilityStateChangedListener == null) != (that.onModelVisibilityStateChangedListener == null)) {
			return false;
		}
		if ((this.onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
			return false;
		}
		// Null-safe comparison: two null URLs are equal, while one null and one set are not.
		if ((iconUrl != null ? !iconUrl.equals(that.iconUrl) : that.iconUrl != null)) {
			return false;
		}
		if ((titleStr != null ? !titleStr.equals(that.titleStr) : that.titleStr != null)) {
			return false;
		}
		if (countInt != that.countInt) {
			return false;
		}
		return true;
	}

	@Override
	public PackageItemModelBuilder setIconUrl(String iconUrl) {
		onMutation();
		Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
		this.iconUrl = iconUrl;
		return this;
	}

	@Override
	public int hashCode() {
		// Follows equals field for field, so equal models give equal hashes. Each listener adds 1
		// when set. For example, setting only the bound listener raises the result by 31^6 =
		// 887503681, since six more steps multiply by 31, wrapping in int arithmetic.
		int result = super.hashCode();
		result = 31 * result + (onModelBoundListener != null ? 1 : 0);
		result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityStateChangedListener != null ? 1 : 0);
		result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
		result = 31 * result + (iconUrl != null ? iconUrl.hashCode() : 0);
		result = 31 * result + (titleStr != null ? titleStr.hashCode() : 0);
		result = 31 * result + countInt;
		return result;
	}

	@Override
	public void handlePostBind(PackageItemHolder holder, int position) {
		// Checks after bind that bind itself did not change the model; position is passed along
		// for the report.
		validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
	}

	@Override
	public String toString() {
		// Lists the three fields, then appends the base model's string.
		return MessageUtils.newBuilderFromString("PackageItemEpoxyModel_{")
				.append("iconUrl=").append(iconUrl).append(", ")
				.append("titleStr=").append(titleStr).append(", ")
				.append("countInt=").append(countInt)
				.append("}")
				.append(super.toString())
				.toString();
	}

	@Override
	public PackageItemModelBuilder setCountInt(int countInt) {
		// The count is a primitive, so no null check applies.
		onMutation();
		this.countInt = countInt;
		return this;
	}

	@Override
	public void handlePreBind(EpoxyViewHolder viewHolder, PackageItemHolder holder, int position) {
		// Checks before bind that nothing changed between adding the model and binding it.
		validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
	}

	// The setters under the names the backpack page calls them by.
	public PackageItemEpoxyModel imageUrl(String imageUrl) {
		// Returns the concrete type rather than the builder, so chains can keep using these
		// methods. A null URL throws inside setIconUrl.
		setIconUrl(imageUrl);
		return this;
	}

	public PackageItemEpoxyModel title(String title) {
		setTitleStr(title);
		return this;
	}

	public PackageItemEpoxyModel count(int count) {
		setCountInt(count);
		return this;
	}
}
