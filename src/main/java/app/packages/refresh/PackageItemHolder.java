/*
 * View holder exposing the icon image and the title and count texts as read-only properties bound
 * to their view ids. viewBindings holds one KProperty per property, in the same order.
 * PackageItemBaseModel reads them by index 0, 1 and 2, so reordering either list breaks the
 * binding.
 */
package app.packages.refresh;

import com.garrerix.android.R;
import chat.util.ops.MessageUtils;

import app.drawable.viewholder.BaseViewHolder;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class PackageItemHolder extends BaseViewHolder {
  public static final KProperty[] viewBindings = new KProperty[] {
      MessageUtils.createProperty(PackageItemHolder.class, "iconImage", "getIconImage()Landroid/widget/ImageView;", 0), 
      MessageUtils.createProperty(PackageItemHolder.class, "titleText", "getTitleText()Landroid/widget/TextView;", 0), 
      MessageUtils.createProperty(PackageItemHolder.class, "countText", "getCountText()Landroid/widget/TextView;", 0)
      };

  public final ReadOnlyProperty iconImage = bind(R.id.iconImage);

  public final ReadOnlyProperty titleText = bind(R.id.titleText);

  public final ReadOnlyProperty countText = bind(R.id.countText);
}
