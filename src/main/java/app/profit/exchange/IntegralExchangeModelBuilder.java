/*
 * Builder contract for an integral exchange row. Each method sets one piece of row data (the id, a
 * display string, a keyword list or the click listener) and returns the builder so calls can
 * chain. IntegralExchangeEpoxyModel implements it and calls onMutation before every write.
 */
package app.profit.exchange;

import com.garrerix.android.features.session.notice.ClickKeyWords;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public interface IntegralExchangeModelBuilder
{
  public abstract IntegralExchangeModelBuilder id(Number... ids);
  
  public abstract IntegralExchangeModelBuilder titleStr(String titleStr);
  
  public abstract IntegralExchangeModelBuilder timeStr(String timeStr);
  
  public abstract IntegralExchangeModelBuilder integralLeftStr(String integralLeftStr);
  
  public abstract IntegralExchangeModelBuilder integralCostStr(String integralCostStr);
  
  public abstract IntegralExchangeModelBuilder iconUrl(String iconUrl);
  
  public abstract IntegralExchangeModelBuilder subTitleKeyWords(List<ClickKeyWords> subTitleKeyWords);
  
  public abstract IntegralExchangeModelBuilder subTitle(String subTitle);
  
  /**
   * The listener receives the index of the clicked keyword span together with the matching
   * ClickKeyWords from the title or subtitle list.
   */
  public abstract IntegralExchangeModelBuilder onItemClickListener(Function2<? super Integer, ? super ClickKeyWords, Unit> onItemClickListener);
  
  public abstract IntegralExchangeModelBuilder titleKeyWords(List<ClickKeyWords> titleKeyWords);
}
