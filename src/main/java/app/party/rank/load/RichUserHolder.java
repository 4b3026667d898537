/*
 * View holder for a rich-user row. Its eight fields are read-only delegates created through
 * BaseViewHolder's bind from ids in ViewIds. RichUserBaseModel reads each one by calling getValue
 * with the holder and the KProperty at the matching index of viewProperties. The array's order
 * must therefore stay in step with those indexes: number, avatar, nickname, sex-and-age container,
 * sex icon, age, value, root.
 */
package app.party.rank.load;

import app.drawable.viewholder.BaseViewHolder;

import chat.util.ops.MessageUtils;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public final class RichUserHolder extends BaseViewHolder {

    public final ReadOnlyProperty numberText = bind(ViewIds.numberTextView);

    public final ReadOnlyProperty avatarImage = bind(ViewIds.avatar);


    public final ReadOnlyProperty nicknameText = bind(ViewIds.nicknameTextView);

    public final ReadOnlyProperty sexAndAgeContainer = bind(ViewIds.sexAndAgeContainer);

    public final ReadOnlyProperty sexIcon = bind(ViewIds.sexIconImage);

    public final ReadOnlyProperty ageText = bind(ViewIds.ageTextView);

    public final ReadOnlyProperty richValueText = bind(ViewIds.richValueTextView);

    /**
     * The caller treats this value as nullable; a null root means no click listener is installed.
     */
    public final ReadOnlyProperty itemRootView = bind(ViewIds.richUserRootView);

    /**
     * Each entry names its field and gives a JVM getter signature stating the view type. For
     * example, "getAgeText()Landroid/widget/TextView;" declares a TextView, which matches the cast
     * at index 5 in RichUserBaseModel.
     */
    public static final KProperty[] viewProperties = new KProperty[]{
            MessageUtils.createProperty(RichUserHolder.class,
                    "numberText",
                    "getNumberText()Landroid/widget/TextView;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "avatarImage",
                    "getAvatarImage()Landroid/widget/ImageView;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "nicknameText",
                    "getNicknameText()Landroid/widget/TextView;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "sexAndAgeContainer",
                    "getSexAndAgeContainer()Landroid/view/View;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "sexIcon",
                    "getSexIcon()Landroid/widget/ImageView;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "ageText",
                    "getAgeText()Landroid/widget/TextView;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "richValueText",
                    "getRichValueText()Landroid/widget/TextView;",
                    0),
            MessageUtils.createProperty(RichUserHolder.class,
                    "itemRootView",
                    "getItemRootView()Landroid/view/View;",
                    0)
    };
}
