/*
 * Holds references to the six views of an integral exchange row. Each ReadOnlyProperty comes from
 * bindView with a view id, and it is read by passing the holder together with the matching
 * KProperty from viewProperties. IntegralRecordBaseModel.bind reads the text views this way, and
 * getTypeIcon2 reads the icon.
 */
package app.profit.exchange;

import android.widget.ImageView;

import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;
import app.drawable.viewholder.BaseViewHolder;
import app.api.ViewIds;

public final class IntegralExchangeViewHolder
  extends BaseViewHolder
{
  /**
   * The field order differs from the viewProperties order. Which view an index reads is set by
   * viewProperties, not by the order of these fields.
   */
  public final ReadOnlyProperty costIntegralTextView = bindView(ViewIds.costIntegralTextView);
  public final ReadOnlyProperty leftIntegralTextView = bindView(ViewIds.leftIntegralTextView);
  public final ReadOnlyProperty subTitleTextView = bindView(ViewIds.subTitleTextView);
  public final ReadOnlyProperty timeTextView = bindView(ViewIds.timeTextView);
  public final ReadOnlyProperty titleTextView = bindView(ViewIds.titleTextView);
  /**
   * In viewProperties this property is named typeIcon, not typeIconView.
   */
  public final ReadOnlyProperty typeIconView = bindView(ViewIds.typeIcon);
  
  /**
   * This order fixes the indexes used elsewhere: 0 typeIcon, 1 title, 2 subtitle, 3 time, 4 left,
   * 5 cost. IntegralRecordBaseModel.bind reads 1–5 and getTypeIcon2 reads 0, so reordering breaks
   * those reads.
   */
  public static final KProperty[] viewProperties = {
    kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(IntegralExchangeViewHolder.class, "typeIcon", "getTypeIcon()Landroid/widget/ImageView;", 0)),
    kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(IntegralExchangeViewHolder.class, "titleTextView", "getTitleTextView()Landroid/widget/TextView;", 0)),
    kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(IntegralExchangeViewHolder.class, "subTitleTextView", "getSubTitleTextView()Landroid/widget/TextView;", 0)),
    kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(IntegralExchangeViewHolder.class, "timeTextView", "getTimeTextView()Landroid/widget/TextView;", 0)),
    kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(IntegralExchangeViewHolder.class, "leftIntegralTextView", "getLeftIntegralTextView()Landroid/widget/TextView;", 0)),
    kotlin.jvm.internal.Reflection.property1(new kotlin.jvm.internal.PropertyReference1Impl(IntegralExchangeViewHolder.class, "costIntegralTextView", "getCostIntegralTextView()Landroid/widget/TextView;", 0))
  };
  
  public IntegralExchangeViewHolder() {}
  
  public final ImageView getTypeIcon2()
  {
    // Casts to ImageView, so the view bound to ViewIds.typeIcon must be an ImageView or this line
    // throws ClassCastException.
    return (ImageView)typeIconView.getValue(this, viewProperties[0]);
  }
}
