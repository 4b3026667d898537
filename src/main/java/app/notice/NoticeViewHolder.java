/*
 * Holds a notice row's content text, avatar image and add-time text as properties bound by view
 * id. The properties table supplies the descriptor that each getValue call needs.
 */
package app.notice;

import android.widget.TextView;

import com.garrerix.android.R;
import app.base.epoxy.KotlinEpoxyHolder;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

public final class NoticeViewHolder extends KotlinEpoxyHolder {

  /**
   * Order matters: index 0 is the content text, 1 the avatar and 2 the add time, which is how
   * NoticeItemBaseModel reads them.
   */
  public static final KProperty[] properties =
      new KProperty[] {
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(NoticeViewHolder.class, "contentText", "getContentText()Landroid/widget/TextView;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(NoticeViewHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0)),
        kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(NoticeViewHolder.class, "addTimeText", "getAddTimeText()Landroid/widget/TextView;", 0))
      };

  public final ReadOnlyProperty contentText = bind(R.id.content);

  public final ReadOnlyProperty avatarImageView = bind(R.id.avatar_iv);

  public final ReadOnlyProperty addTimeText = bind(R.id.add_time);

  public final TextView getContentText() {
    return (TextView) contentText.getValue(this, properties[0]);
  }
}
