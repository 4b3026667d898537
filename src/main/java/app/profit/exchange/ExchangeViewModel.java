/*
 * Holds observable state for an exchange screen: a list of diamond exchange models, a list of
 * money exchange models, and an enabled flag that starts at false instead of having no value.
 */
package app.profit.exchange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.me.profit.ExchangeDiamondsModel;
import com.garrerix.android.features.me.profit.ExchangeMoneyModel;

import java.util.List;

public final class ExchangeViewModel
  extends ViewModel
{
  public final MutableLiveData<List<ExchangeDiamondsModel>> diamondsLiveData = new MutableLiveData();
  public final MutableLiveData<List<ExchangeMoneyModel>> moneyLiveData = new MutableLiveData();
  public final MutableLiveData<Boolean> enabledLiveData = new MutableLiveData(Boolean.FALSE);
}
