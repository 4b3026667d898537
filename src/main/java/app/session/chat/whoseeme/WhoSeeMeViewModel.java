/*
 * Holds the who-see-me list state for the screen. models and failure are LiveData that observers
 * read. loadWhoSeeMe starts a WhoSeeMeLoader in the view-model scope, so the load is cancelled
 * when the view model is cleared.
 */
package app.session.chat.whoseeme;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.garrerix.android.features.session.chat.whoseeme.WhoSeeMeModel;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class WhoSeeMeViewModel extends ViewModel {
  public int page;
  public final MutableLiveData<List<WhoSeeMeModel>> models = new MutableLiveData<>();
  public final MutableLiveData<Failure> failure = new MutableLiveData<>();

  public final void loadWhoSeeMe() {
    // page is reset before the launch, so a reload always begins from page 0 whatever pages were
    // loaded before.
    page = 0;
    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new WhoSeeMeLoader(this, true, null));
  }
}
