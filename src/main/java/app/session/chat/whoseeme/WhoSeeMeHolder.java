/*
 * Holds the views of one list row, each bound lazily by view id through the inherited bind helper.
 * A view is read with getValue(this, $$delegatedProperties[n]), where n must be that property's
 * position in the metadata array; WhoSeeMeModel2 reads the properties that have no getter here
 * directly with those same indices.
 */
package app.session.chat.whoseeme;

import android.widget.ImageView;
import android.widget.TextView;

import app.base.epoxy.KotlinEpoxyHolder;

import com.garrerix.android.R;
import com.opensource.svgaplayer.SVGAImageView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public final class WhoSeeMeHolder extends KotlinEpoxyHolder {
    /**
     * Ten entries in a fixed order: 0 itemView, 1 avatar, 2 nickname, 3 sex and age tag, 4 VIP
     * icon, 5 auth icon, 6 time, 7 say-hi animation, 8 bottom count, 9 right count. Reordering
     * them breaks every index used here and in WhoSeeMeModel2.
     */
    public static final KProperty[] $$delegatedProperties = {
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "itemView", "getItemView()Landroid/view/View;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "avatarImageView", "getAvatarImageView()Landroid/widget/ImageView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "nicknameTextView", "getNicknameTextView()Landroid/widget/TextView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "sexAgeTextView", "getSexAgeTextView()Lcom/garrerix/android/widget/SexAndAgeTagView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "vipIcon", "getVipIcon()Landroid/widget/ImageView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "authIcon", "getAuthIcon()Landroid/widget/ImageView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "sayhiToChatSvgaImage",
                    "getSayhiToChatSvgaImage()Lcom/opensource/svgaplayer/SVGAImageView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "viewCountBottom", "getViewCountBottom()Landroid/widget/TextView;", 0)),
            Reflection.property1(new PropertyReference1Impl(WhoSeeMeHolder.class, "viewCountRight", "getViewCountRight()Landroid/widget/TextView;", 0))};
    /**
     * The field order differs from the array order; only the index passed to getValue ties a field
     * to its metadata entry.
     */
    public final ReadOnlyProperty authIcon = bind(ViewIds.authIconImage);
    public final ReadOnlyProperty avatarImageView = bind(ViewIds.avatar);
    public final ReadOnlyProperty itemView = bind(ViewIds.itemView);
    public final ReadOnlyProperty nicknameTextView = bind(ViewIds.nickname);
    public final ReadOnlyProperty sayhiToChatSvgaImage = bind(ViewIds.sayhiToChatSvgaImage);
    public final ReadOnlyProperty sexAgeTextView = bind(ViewIds.sexAgeTextView);
    /**
     * The time view's id comes from R.id, unlike the ViewIds used for the other nine.
     */
    public final ReadOnlyProperty timeTextView = bind(R.id.time);
    public final ReadOnlyProperty vipIcon = bind(ViewIds.vipIcon);
    public final ReadOnlyProperty viewCountBottom = bind(ViewIds.viewCountsBottom);
    public final ReadOnlyProperty viewCountRight = bind(ViewIds.viewCountsRight);

    public final ImageView getAvatarImageView() {
        // Index 1 is avatarImageView's entry; the view is resolved through the delegate returned
        // by bind.
        return (ImageView) avatarImageView.getValue(this, $$delegatedProperties[1]);
    }

    public final TextView getNicknameTextView() {
        return (TextView) nicknameTextView.getValue(this, $$delegatedProperties[2]);
    }

    public final SVGAImageView getSayhiToChatSvgaImage() {
        return (SVGAImageView) sayhiToChatSvgaImage.getValue(this, $$delegatedProperties[7]);
    }

    public final TextView getViewCountRight() {
        return (TextView) viewCountRight.getValue(this, $$delegatedProperties[9]);
    }
}
