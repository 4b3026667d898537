package app.discover.feeds;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.message.util.ChatUtilsKt;
import com.garrerix.android.features.discover.FeedsThumbUpModel;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class ThumbUpViewModel extends ViewModel {

    public int page;
    public final MutableLiveData<List<FeedsThumbUpModel>> thumbUpList = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();

    /**
     * Reloads from the start. page is reset to 0 before the load block is launched with true.
     */
    public final void refresh() {
        page = 0;
        ChatUtilsKt.launchCoroutine(androidx.lifecycle.ViewModelKt.getViewModelScope(this), null, null, new LoadThumbUpsBlock(this, true, null), 3, null);
    }
}
