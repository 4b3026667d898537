/*
 * Binds a list row by loading one fixed bundled drawable, circle-cropped, into the holder's avatar
 * ImageView; the row's default layout is a fixed resource id.
 */
package app.chat.voice;

import android.widget.ImageView;

import com.garrerix.android.R;
public abstract class BaseAvatarItemModel extends com.airbnb.epoxy.EpoxyModelWithHolder<LeftTextHolder> {

    @Override
    public void bind(LeftTextHolder leftTextHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(leftTextHolder, "holder");

        // Index 1 of holderProperties is the avatar property, so the same ImageView is both the
        // view Glide ties the request to and the load target.
        com.bumptech.glide.Glide.with(((ImageView) leftTextHolder.viewProperty.getValue(leftTextHolder, LeftTextHolder.holderProperties[1])))
                .load(R.drawable.image_sex_woman_selected)
                .circleCrop()
                .into(((ImageView) leftTextHolder.viewProperty.getValue(leftTextHolder, LeftTextHolder.holderProperties[1])));
    }

    @Override
    public int getDefaultLayout() {
        return 2131558699;
    }

}
