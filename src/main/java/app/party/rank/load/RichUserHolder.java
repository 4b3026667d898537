package app.party.rank.load;

import app.drawable.viewholder.BaseViewHolder;

import chat.util.ops.MessageUtils;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

/**
 * Holds the views of one rank row. Each property binds one view id.
 */
public final class RichUserHolder extends BaseViewHolder {

    public final ReadOnlyProperty numberText = bind(2131362758);

    public final ReadOnlyProperty avatarImage = bind(2131362000);


    public final ReadOnlyProperty nicknameText = bind(2131362734);

    public final ReadOnlyProperty sexAndAgeContainer = bind(2131363052);

    public final ReadOnlyProperty sexIcon = bind(2131363055);

    public final ReadOnlyProperty ageText = bind(2131361923);

    public final ReadOnlyProperty richValueText = bind(2131362966);

    public final ReadOnlyProperty itemRootView = bind(2131362965);

    /**
     * Index order is part of the contract. RichUserBaseModel reads entries 0 to 7 by position:
     * number, avatar, nickname, container, sex icon, age, rich value, root. Reordering this array
     * or adding in the middle mismatches those lookups. The getter signatures name the view types
     * that the casts in the model rely on.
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
