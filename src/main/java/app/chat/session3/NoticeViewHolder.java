/*
 * An Epoxy holder for a notice row that binds the root view and the badge by id. properties[0] and
 * properties[1] are the property descriptors passed to the rootView and badge getValue calls.
 */
package app.chat.session3;

import com.garrerix.android.R;
import android.widget.TextView;

import app.base.epoxy.KotlinEpoxyHolder;
import chat.util.ops.MessageUtils;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class NoticeViewHolder extends KotlinEpoxyHolder {
  public static final KProperty[] properties = {MessageUtils.createProperty(NoticeViewHolder.class, "rootView", "getRootView()Landroid/view/View;", 0), MessageUtils.createProperty(NoticeViewHolder.class, "badge", "getBadge()Landroid/widget/TextView;", 0)};
  public final ReadOnlyProperty rootView = bind(R.id.rootView);
  public final ReadOnlyProperty badgeView = bind(R.id.badge);

  public final TextView getBadge() {
    // The result is cast to TextView, so the badge id must name a TextView.
    return (TextView) this.badgeView.getValue(this, properties[1]);
  }
}
