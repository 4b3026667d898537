/*
 * Epoxy model that binds an icon URL, a title and a count into the three views of a
 * PackageItemHolder, using the item_boost_invitation layout. The generated PackageItemEpoxyModel
 * adds the setters, equality and holder creation.
 */
package app.packages.refresh;

import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;
import chat.util.ops.MessageUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import com.garrerix.android.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class PackageItemBaseModel extends EpoxyModelWithHolder<PackageItemHolder> {

	/**
	 * Starts empty; the generated setters refuse null.
	 */
	public String iconUrl = "";

	public String titleStr = "";

	public int countInt;

	@Override
	public void bind(PackageItemHolder holder) {
		Intrinsics.checkNotNullParameter(holder, "holder");

		// viewBindings index 0 must be the icon property, and indexes 1 and 2 the title and count,
		// matching PackageItemHolder's array order. The count text is a builder started from 'x'
		// with countInt appended.
		AppUtils.getBinding((ImageView) holder.iconImage.getValue(holder, PackageItemHolder.viewBindings[0]))
				.load(iconUrl)
				.into((ImageView) holder.iconImage.getValue(holder, PackageItemHolder.viewBindings[0]));

		((TextView) holder.titleText.getValue(holder, PackageItemHolder.viewBindings[1])).setText(titleStr);
		((TextView) holder.countText.getValue(holder, PackageItemHolder.viewBindings[2]))
				.setText(MessageUtils.newBuilderFromChar('x').append(countInt).toString());
	}

	@Override
	public int getDefaultLayout() {
		return R.layout.item_boost_invitation;
	}
}
