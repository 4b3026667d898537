/*
 * Holds the withdraw record list and the last failure as LiveData, and restarts loading from the
 * first page. Failure starts as null, so observers that act only on a non-null value stay quiet
 * until a load fails.
 */
package app.profit.exchange;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.me.profit.WithdrawRecord;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class WithdrawRecordViewModel
  extends ViewModel
{
  public final MutableLiveData<List<WithdrawRecord>> recordsLiveData = new MutableLiveData();
  public final MutableLiveData<Failure> failureLiveData = new MutableLiveData(null);
  public int pageIndex;
  public final int pageSize = 40;
  
  public final void reload()
  {
    pageIndex = 0;
    // Runs in viewModelScope with the flag true, so it is cancelled if the ViewModel is cleared.
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WithdrawRecordRefreshCoroutine(this, true, null));
  }
}
