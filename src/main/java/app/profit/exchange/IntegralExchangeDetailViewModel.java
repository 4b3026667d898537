/*
 * Keeps the paged integral exchange detail records and the last failure as LiveData, and restarts
 * loading from the first page through either refresh or reload.
 */
package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.me.profit.IntegralExchangeDetail;

import java.util.List;

import pub.fury.lib.meta.Failure;

/**
 * 积分兑换-兑换记录
 */
public final class IntegralExchangeDetailViewModel
  extends ViewModel
{
  public final MutableLiveData<List<IntegralExchangeDetail>> detailsLiveData = new MutableLiveData();
  public final MutableLiveData<Failure> failureLiveData = new MutableLiveData(null);
  /**
   * Zero-based page counter. reload sets it back to 0 before launching the load.
   */
  public int pageIndex;
  public final int pageSize = 40;
  
  public final void refresh()
  {
    reload();
  }

  public final void reload()
  {
    pageIndex = 0;
    // The flag true goes to IntegralDetailRefreshCoroutine, which runs in viewModelScope and is
    // therefore cancelled when the ViewModel is cleared.
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new IntegralDetailRefreshCoroutine(this, true, null));
  }
}
