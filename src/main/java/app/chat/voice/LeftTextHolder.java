/*
 * Holds the row's text and avatar views through delegates returned by bind, and keeps only the
 * avatar delegate for model code.
 */
package app.chat.voice;

import com.garrerix.android.R;
import app.base.epoxy.KotlinEpoxyHolder;

public final class LeftTextHolder extends KotlinEpoxyHolder {
    /**
     * Index 0 describes content and index 1 describes avatar; BaseAvatarItemModel passes index 1
     * to viewProperty.getValue.
     */
    public static final kotlin.reflect.KProperty[] holderProperties = {kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(LeftTextHolder.class, "content", "getContent()Landroid/widget/TextView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(LeftTextHolder.class, "avatar", "getAvatar()Landroid/widget/ImageView;", 0))};
    public final kotlin.properties.ReadOnlyProperty viewProperty;

    public LeftTextHolder() {
        bind(R.id.content);
        viewProperty = bind(R.id.avatar);
    }

}
