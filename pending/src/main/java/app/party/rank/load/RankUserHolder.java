/*
 * Links the views of one ranking row to named properties. Each field holds a delegate that
 * BaseViewHolder.bind creates for one resource id, and viewProperties gives the Kotlin property
 * reference for each of them. CharmUserEpoxyModel2 builds these holders with no arguments, so the
 * delegates exist before any view is attached.
 */
package app.party.rank.load;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import app.drawable.viewholder.BaseViewHolder;

/**
 * Holder for one ranking row. Each property binds one child view by resource id through
 * BaseViewHolder.bind.
 */
public final class RankUserHolder extends BaseViewHolder {
    /**
     * Eight property references, one for each delegate field below and in the same order, from
     * numberText to itemRootView. Index i names the property backed by the i-th delegate, so
     * adding or reordering a field needs a matching change here.
     */
    public static final KProperty[] viewProperties = {
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "numberText", "getNumberText()Landroid/widget/TextView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "avatarImage", "getAvatarImage()Landroid/widget/ImageView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "nicknameText", "getNicknameText()Landroid/widget/TextView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "sexAndAgeContainer", "getSexAndAgeContainer()Landroid/view/View;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "sexIcon", "getSexIcon()Landroid/widget/ImageView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "ageText", "getAgeText()Landroid/widget/TextView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "richValueText", "getRichValueText()Landroid/widget/TextView;", 0)),
            kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(RankUserHolder.class, "itemRootView", "getItemRootView()Landroid/view/View;", 0))
    };
    /**
     * Field initializers run in declaration order at construction, so bind is called once per
     * field for every new holder.
     */
    public final ReadOnlyProperty numberText = bind(2131362758);
    public final ReadOnlyProperty avatarImage = bind(2131362000);
    public final ReadOnlyProperty nicknameText = bind(2131362734);
    public final ReadOnlyProperty sexAndAgeContainer = bind(2131363052);
    public final ReadOnlyProperty sexIcon = bind(2131363055);
    public final ReadOnlyProperty ageText = bind(2131361923);
    public final ReadOnlyProperty richValueText = bind(2131362966);
    public final ReadOnlyProperty itemRootView = bind(2131362965);
}
