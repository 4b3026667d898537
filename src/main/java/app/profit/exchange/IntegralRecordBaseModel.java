/*
 * Binds one integral record row. The icon is loaded through Glide, or hidden when iconUrl is
 * empty. The title and subtitle become spannables with clickable keyword ranges, and the time,
 * remaining and cost strings are set as plain text. Every field except onItemClickListener starts
 * non-null, as an empty string or empty list, so bind can call length() and iterate without null
 * checks. Keyword clicks go through buildSpannable to onItemClickListener along with the keyword's
 * index.
 */
package app.profit.exchange;

import kotlin.collections.CollectionsKt;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyModelWithHolder;
import app.common.TextFormatUtils;
import app.common.TextSpanModel;
import com.garrerix.android.features.session.notice.ClickKeyWords;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public abstract class IntegralRecordBaseModel
  extends EpoxyModelWithHolder<IntegralExchangeViewHolder>
{
  public List<ClickKeyWords> subTitleKeyWords = EmptyList.INSTANCE;
  public Function2<? super Integer, ? super ClickKeyWords, Unit> onItemClickListener;
  public List<ClickKeyWords> titleKeyWords = EmptyList.INSTANCE;
  public String iconUrl = "";
  public String integralCostStr = "";
  public String integralLeftStr = "";
  public String subTitle = "";
  public String timeStr = "";
  public String titleStr = "";
  
  public IntegralRecordBaseModel() {}
  
  /**
   * Maps each ClickKeyWords, in list order, to a TextSpanModel holding its start, end and parsed
   * highlight colour, so span index i matches keyWords.get(i). For example, with two keywords a
   * click on span 1 reports (1, keyWords.get(1)).
   */
  public final SpannableStringBuilder buildSpannable(String text, final List<ClickKeyWords> keyWords)
  {
    TextFormatUtils textFormatUtils = TextFormatUtils.instance;
    Iterable keyWordIterable = (Iterable)keyWords;
    // The capacity is the list size, or 10 when the iterable is not a Collection.
    ArrayList spanModels = new ArrayList(CollectionsKt.collectionSizeOrDefault(keyWordIterable, 10));
    Iterator iterator = keyWordIterable.iterator();
    while (iterator.hasNext())
    {
      ClickKeyWords clickKeyWords = (ClickKeyWords)iterator.next();
      spanModels.add(new TextSpanModel(clickKeyWords.startIndex, clickKeyWords.endIndex, app.util.AppUtils.parseColorOrDefault(clickKeyWords.highLightColor)));
    }
    // Passes a click on the span at the given index to the item click listener
    final class SpanClickHandler
      extends Lambda
      implements Function2
    {
      SpanClickHandler()
      {
        super(2);
      }
      
      @Override
      public Object invoke(Object index, Object textSpanModel)
      {
        int position = ((Number)index).intValue();
        Intrinsics.checkNotNullParameter((TextSpanModel)textSpanModel, "textSpanModel");
        // The listener is read when the click happens, not when the spannable is built, so a later
        // onItemClickListener call changes what existing spans invoke.
        Function2<? super Integer, ? super ClickKeyWords, Unit> listener = onItemClickListener;
        if (listener != null) {
          // position is the span index. Spans were built one per keyword in the same order, so it
          // indexes keyWords directly.
          listener.invoke(Integer.valueOf(position), keyWords.get(position));
        }
        return Unit.INSTANCE;
      }
    }
    // The mask 12 (bits 2 and 3) makes the helper use its own defaults for the third and fourth
    // parameters, so the two false values passed here have no effect.
    return TextFormatUtils.buildClickableSpans$default(textFormatUtils, text, spanModels, false, false, new SpanClickHandler(), 12);
  }
  
  @Override
  public void bind(IntegralExchangeViewHolder holder)
  {
    Intrinsics.checkNotNullParameter(holder, "holder");
    boolean isIconEmpty;
    // An empty iconUrl hides the icon (8 is View.GONE) and skips the Glide load. Otherwise the
    // icon is shown (0 is View.VISIBLE) and loaded.
    if (iconUrl.length() == 0) {
      isIconEmpty = true;
    } else {
      isIconEmpty = false;
    }
    if (isIconEmpty)
    {
      holder.getTypeIcon2().setVisibility(8);
    }
    else
    {
      holder.getTypeIcon2().setVisibility(0);
      // into() on the same ImageView replaces any earlier load that a recycled row started.
      app.util.AppUtils.getGlideRequestManager(holder.getTypeIcon2()).load(iconUrl).into(holder.getTypeIcon2());
    }
    TextView titleView = (TextView)holder.titleTextView.getValue(holder, IntegralExchangeViewHolder.viewProperties[1]);
    titleView.setText((CharSequence)buildSpannable(titleStr, titleKeyWords));
    titleView.setLinksClickable(true);
    // LinkMovementMethod lets the clickable spans receive taps. A new instance is set on each
    // bind.
    titleView.setMovementMethod(new LinkMovementMethod());
    TextView subTitleView = (TextView)holder.subTitleTextView.getValue(holder, IntegralExchangeViewHolder.viewProperties[2]);
    subTitleView.setText((CharSequence)buildSpannable(subTitle, subTitleKeyWords));
    int visibility;
    // The subtitle length is turned into a visibility in two steps. A non-empty subtitle gives
    // flag 1 and then VISIBLE (0), while an empty one gives 0 and then GONE (8); for example, ""
    // hides the subtitle view.
    if (subTitle.length() > 0) {
      visibility = 1;
    } else {
      visibility = 0;
    }
    if (visibility == 0) {
      visibility = 8;
    } else {
      visibility = 0;
    }
    subTitleView.setVisibility(visibility);
    subTitleView.setLinksClickable(true);
    subTitleView.setMovementMethod(new LinkMovementMethod());
    ((TextView)holder.timeTextView.getValue(holder, IntegralExchangeViewHolder.viewProperties[3])).setText((CharSequence)timeStr);
    ((TextView)holder.leftIntegralTextView.getValue(holder, IntegralExchangeViewHolder.viewProperties[4])).setText((CharSequence)integralLeftStr);
    ((TextView)holder.costIntegralTextView.getValue(holder, IntegralExchangeViewHolder.viewProperties[5])).setText((CharSequence)integralCostStr);
  }
  
  @Override
  public int getDefaultLayout()
  {
    return 2131558653;
  }
}
