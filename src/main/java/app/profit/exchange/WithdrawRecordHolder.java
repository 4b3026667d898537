/*
 * Epoxy holder for a withdrawal-record row whose views are bound lazily through
 * BaseViewHolder.bindView delegates. Each delegate is read with the KProperty at the same position
 * in $$delegatedProperties: title 0, time 1, left score 2, cost score 3, icon 4.
 * BaseWithdrawRecordModel.bind reads the first four by index and the icon through
 * getTypeIconImageView.
 */
package app.profit.exchange;

import android.widget.ImageView;

import app.drawable.viewholder.BaseViewHolder;
import chat.util.ops.MessageUtils;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.api.ViewIds;

public final class WithdrawRecordHolder extends BaseViewHolder {
    /**
     * BaseWithdrawRecordModel.bind indexes this array by number, so the entry order is fixed.
     * Reordering it would pair a delegate with the wrong property.
     */
    public static final KProperty[] $$delegatedProperties = {
            MessageUtils.propertyReference(WithdrawRecordHolder.class, "titleTextView",
                    "getTitleTextView()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(WithdrawRecordHolder.class, "timeTextView",
                    "getTimeTextView()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(WithdrawRecordHolder.class, "leftIntegralTextView",
                    "getLeftIntegralTextView()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(WithdrawRecordHolder.class, "costIntegralTextView",
                    "getCostIntegralTextView()Landroid/widget/TextView;", 0),
            MessageUtils.propertyReference(WithdrawRecordHolder.class, "typeIconImageView",
                    "getTypeIconImageView()Landroid/widget/ImageView;", 0)};
    public final ReadOnlyProperty titleTextView$delegate = bindView(ViewIds.titleTextView);
    public final ReadOnlyProperty timeTextView$delegate = bindView(ViewIds.timeTextView);
    public final ReadOnlyProperty leftIntegralTextView$delegate = bindView(ViewIds.leftIntegralTextView);
    public final ReadOnlyProperty costIntegralTextView$delegate = bindView(ViewIds.costIntegralTextView);
    public final ReadOnlyProperty typeIconImageView$delegate = bindView(ViewIds.typeIcon);

    public final ImageView getTypeIconImageView() {
        // Index 4 matches the icon entry, the last in the array.
        return (ImageView) typeIconImageView$delegate.getValue(this, $$delegatedProperties[4]);
    }
}
