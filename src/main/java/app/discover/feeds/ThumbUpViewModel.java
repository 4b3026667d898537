/*
 * Holds a page counter and two LiveData holders for a thumb-up list. refresh resets page to 0 and
 * starts LoadThumbUpsBlock in viewModelScope, so the load is cancelled when the ViewModel is
 * cleared.
 */
package app.discover.feeds;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.discover.FeedsThumbUpModel;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class ThumbUpViewModel extends ViewModel {

    public int page;
    public final MutableLiveData<List<FeedsThumbUpModel>> thumbUpList = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();

    public final void refresh() {
        page = 0;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadThumbUpsBlock(this, true, null));
    }
}
