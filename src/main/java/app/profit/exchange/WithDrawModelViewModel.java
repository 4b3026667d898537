/*
 * Holds a single observable list of WithDrawModel entries. It starts with no value, so observers
 * receive nothing until one is set.
 */
package app.profit.exchange;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.me.profit.WithDrawModel;

import java.util.List;

public final class WithDrawModelViewModel
  extends ViewModel
{
  public final MutableLiveData<List<WithDrawModel>> withDrawModelsLiveData = new MutableLiveData();
}
