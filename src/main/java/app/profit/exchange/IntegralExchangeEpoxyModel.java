/*
 * Epoxy model for one integral exchange record row. Chainable setters store the display strings,
 * keyword lists and click listener in fields inherited from IntegralRecordBaseModel, and that
 * class does the binding. Each setter calls onMutation before writing, while handlePreBind and
 * handlePostBind check that the model was not changed after being added to a controller or during
 * bind. equals and hashCode cover the same nine data fields, which lets Epoxy tell whether a row
 * must be rebound.
 */
package app.profit.exchange;

import android.view.ViewParent;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.garrerix.android.features.session.notice.ClickKeyWords;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public class IntegralExchangeEpoxyModel
  extends IntegralRecordBaseModel
  implements GeneratedModel, IntegralExchangeModelBuilder
{
  /**
   * Epoxy listener slots. No setter here assigns them, and equals returns false whenever the other
   * model has any of the four set.
   */
  public com.airbnb.epoxy.OnModelBoundListener<IntegralExchangeEpoxyModel, IntegralExchangeViewHolder> onBindListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelUnboundListener<IntegralExchangeEpoxyModel, IntegralExchangeViewHolder> onUnbindListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelVisibilityStateChangedListener<IntegralExchangeEpoxyModel, IntegralExchangeViewHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  public com.airbnb.epoxy.OnModelVisibilityChangedListener<IntegralExchangeEpoxyModel, IntegralExchangeViewHolder> onVisibilityStateChangedListener_epoxyGeneratedModel;
  
  public IntegralExchangeEpoxyModel() {}
  
  @Override
  public void addTo(EpoxyController controller)
  {
    // The model is added to the controller before addWithDebugValidation runs.
    super.addTo(controller);
    // addWithDebugValidation remembers the model's hashCode when it is first added. handlePreBind
    // and handlePostBind compare against that value, so a setter call after adding makes them
    // throw.
    addWithDebugValidation(controller);
  }
  
  @Override
  public EpoxyModel id(long id)
  {
    // Returns this so calls chain. Epoxy uses the id to match this row across rebuilds.
    super.id(id);
    return this;
  }
  
  // Nothing to release when the holder is unbound
  
  @Override
  public IntegralExchangeEpoxyModel id(Number... ids)
  {
    // EpoxyModel combines the given numbers into a single id.
    super.id(ids);
    return this;
  }
  
  @Override
  public IntegralExchangeModelBuilder titleStr(String titleStr)
  {
    // onMutation runs before every field write, including the one in onItemClickListener.
    onMutation();
    // A null argument throws here, after onMutation has run, so the field keeps its previous
    // value. The other string and list setters behave the same way.
    Intrinsics.checkNotNullParameter(titleStr, "<set-?>");
    this.titleStr = titleStr;
    return this;
  }
  
  @Override
  public IntegralExchangeModelBuilder timeStr(String timeStr)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(timeStr, "<set-?>");
    this.timeStr = timeStr;
    return this;
  }
  
  @Override
  public IntegralExchangeModelBuilder integralLeftStr(String integralLeftStr)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(integralLeftStr, "<set-?>");
    this.integralLeftStr = integralLeftStr;
    return this;
  }
  
  @Override
  public IntegralExchangeModelBuilder integralCostStr(String integralCostStr)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(integralCostStr, "<set-?>");
    this.integralCostStr = integralCostStr;
    return this;
  }
  
  @Override
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    // The exact class is not required: any subclass instance passes this check.
    if (!(object instanceof IntegralExchangeEpoxyModel)) {
      return false;
    }
    // super.equals compares EpoxyModel's own state, such as the id, before any field here is
    // looked at.
    if (!super.equals(object)) {
      return false;
    }
    IntegralExchangeEpoxyModel other = (IntegralExchangeEpoxyModel)object;
    // The listeners must be unset on the other model as well
    int i;
    // Each slot check yields 1 only when the other model's listener is null. This model's own
    // listeners are not consulted.
    if (other.onBindListener_epoxyGeneratedModel == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (1 != i) {
      return false;
    }
    if (other.onUnbindListener_epoxyGeneratedModel == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (1 != i) {
      return false;
    }
    if (other.onVisibilityChangedListener_epoxyGeneratedModel == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (1 != i) {
      return false;
    }
    if (other.onVisibilityStateChangedListener_epoxyGeneratedModel == null) {
      i = 1;
    } else {
      i = 0;
    }
    if (1 != i) {
      return false;
    }
    // Data fields are compared null-safely: two nulls match, but one null does not. For example,
    // titleStr "" equals "", while "" against null gives false.
    if (titleStr != null)
    {
      if (!titleStr.equals(other.titleStr)) {
        return false;
      }
    }
    else if (other.titleStr != null) {
      return false;
    }
    if (iconUrl != null)
    {
      if (!iconUrl.equals(other.iconUrl)) {
        return false;
      }
    }
    else if (other.iconUrl != null) {
      return false;
    }
    if (subTitle != null)
    {
      if (!subTitle.equals(other.subTitle)) {
        return false;
      }
    }
    else if (other.subTitle != null) {
      return false;
    }
    if (timeStr != null)
    {
      if (!timeStr.equals(other.timeStr)) {
        return false;
      }
    }
    else if (other.timeStr != null) {
      return false;
    }
    if (integralCostStr != null)
    {
      if (!integralCostStr.equals(other.integralCostStr)) {
        return false;
      }
    }
    else if (other.integralCostStr != null) {
      return false;
    }
    if (integralLeftStr != null)
    {
      if (!integralLeftStr.equals(other.integralLeftStr)) {
        return false;
      }
    }
    else if (other.integralLeftStr != null) {
      return false;
    }
    // Keyword lists compare through List.equals, so they must hold equal items in the same order.
    if (titleKeyWords != null)
    {
      if (!titleKeyWords.equals(other.titleKeyWords)) {
        return false;
      }
    }
    else if (other.titleKeyWords != null) {
      return false;
    }
    if (subTitleKeyWords != null)
    {
      if (!subTitleKeyWords.equals(other.subTitleKeyWords)) {
        return false;
      }
    }
    else if (other.subTitleKeyWords != null) {
      return false;
    }
    // The listener compares through its own equals, which is identity unless its type overrides
    // it. Passing a new listener instance on each build therefore makes the models differ.
    if (onItemClickListener != null)
    {
      if (!onItemClickListener.equals(other.onItemClickListener)) {
        return false;
      }
    }
    else if (other.onItemClickListener != null) {
      return false;
    }
    return true;
  }
  
  @Override
  public IntegralExchangeModelBuilder iconUrl(String iconUrl)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(iconUrl, "<set-?>");
    this.iconUrl = iconUrl;
    return this;
  }
  
  @Override
  public int hashCode()
  {
    // Follows equals: the same nine fields in the same order, each null counted as 0 and mixed
    // with factor 31, so equal models produce equal hashes.
    int i = super.hashCode() * 31;
    // The four listener slots contribute 0
    int result = (((((i + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (titleStr != null ? titleStr.hashCode() : 0)) * 31;
    result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
    result = (result + (subTitle != null ? subTitle.hashCode() : 0)) * 31;
    result = (result + (timeStr != null ? timeStr.hashCode() : 0)) * 31;
    result = (result + (integralCostStr != null ? integralCostStr.hashCode() : 0)) * 31;
    result = (result + (integralLeftStr != null ? integralLeftStr.hashCode() : 0)) * 31;
    result = (result + (titleKeyWords != null ? titleKeyWords.hashCode() : 0)) * 31;
    result = (result + (subTitleKeyWords != null ? subTitleKeyWords.hashCode() : 0)) * 31;
    return result + (onItemClickListener != null ? onItemClickListener.hashCode() : 0);
  }
  
  /**
   * Throws if bind itself changed the model, judged against the state recorded when the model was
   * added.
   */
  @Override
  public void handlePostBind(Object holder, int position)
  {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
  
  @Override
  public IntegralExchangeModelBuilder subTitleKeyWords(List<ClickKeyWords> subTitleKeyWords)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(subTitleKeyWords, "<set-?>");
    this.subTitleKeyWords = subTitleKeyWords;
    return this;
  }
  
  @Override
  public IntegralExchangeModelBuilder subTitle(String subTitle)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(subTitle, "<set-?>");
    this.subTitle = subTitle;
    return this;
  }
  
  @Override
  public IntegralExchangeModelBuilder onItemClickListener(Function2<? super Integer, ? super ClickKeyWords, Unit> onItemClickListener)
  {
    onMutation();
    // Unlike the other setters, this one accepts null. A null listener makes keyword clicks do
    // nothing in buildSpannable.
    this.onItemClickListener = onItemClickListener;
    return this;
  }
  
  @Override
  public String toString()
  {
    // The keyword lists print under the labels clickTitleWardsList and clickSubTitleWardsList.
    // onItemClickListener is not printed, and EpoxyModel's own toString follows the closing brace.
    StringBuilder builder = new StringBuilder("IntegralExchangeEpoxyModel_{titleStr=");
    builder.append(titleStr);
    builder.append(", iconUrl=");
    builder.append(iconUrl);
    builder.append(", subTitle=");
    builder.append(subTitle);
    builder.append(", timeStr=");
    builder.append(timeStr);
    builder.append(", integralCostStr=");
    builder.append(integralCostStr);
    builder.append(", integralLeftStr=");
    builder.append(integralLeftStr);
    builder.append(", clickTitleWardsList=");
    builder.append(titleKeyWords);
    builder.append(", clickSubTitleWardsList=");
    builder.append(subTitleKeyWords);
    builder.append("}");
    builder.append(super.toString());
    return builder.toString();
  }
  
  @Override
  public IntegralExchangeModelBuilder titleKeyWords(List<ClickKeyWords> titleKeyWords)
  {
    onMutation();
    Intrinsics.checkNotNullParameter(titleKeyWords, "<set-?>");
    this.titleKeyWords = titleKeyWords;
    return this;
  }
  
  @Override
  public IntegralExchangeViewHolder createNewHolder(ViewParent parent)
  {
    // The parent is ignored, and each call returns a new holder.
    return new IntegralExchangeViewHolder();
  }
  
  // Nothing to release when the holder is unbound
  @Override
  public void unbind(IntegralExchangeViewHolder holder) {}
  
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position)
  {
    // Throws if a setter ran between addTo and this bind, by comparing against the hashCode
    // recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  // The setter spellings IntegralController calls (row id = the position in the list).
  public IntegralExchangeEpoxyModel setSpanSizes(int position) { id(position); return this; }
  /**
   * Each set-prefixed method forwards to its plain setter, so onMutation and the null checks apply
   * in the same way.
   */
  public IntegralExchangeModelBuilder setTimeStr(String s) { return timeStr(s); }
  public IntegralExchangeModelBuilder setTitleStr(String s) { return titleStr(s); }
  public IntegralExchangeModelBuilder setTitleKeyWords(List<ClickKeyWords> k) { return titleKeyWords(k); }
  public IntegralExchangeModelBuilder setSubTitle(String s) { return subTitle(s); }
  public IntegralExchangeModelBuilder setSubTitleKeyWords(List<ClickKeyWords> k) { return subTitleKeyWords(k); }
  public IntegralExchangeModelBuilder setIconUrl(String s) { return iconUrl(s); }
  public IntegralExchangeModelBuilder setIntegralCostStr(String s) { return integralCostStr(s); }
  public IntegralExchangeModelBuilder setIntegralLeftStr(String s) { return integralLeftStr(s); }
  public IntegralExchangeModelBuilder setOnItemClickListener(Function2<? super Integer, ? super ClickKeyWords, Unit> l) { return onItemClickListener(l); }
}
