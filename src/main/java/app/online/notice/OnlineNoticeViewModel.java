/*
 * Holds the online-notice list and the last failure as LiveData for OnlineNoticeFragment, along
 * with a page index that LoadNoticesJob receives with this view model.
 */
package app.online.notice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.session.onlineNotice.UserOnlineNoticeModel;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class OnlineNoticeViewModel extends ViewModel {
    /**
     * Zeroed only in loadNotices in the code here.
     */
    public int pageIndex;
    public final MutableLiveData<List<UserOnlineNoticeModel>> notices = new MutableLiveData<>();
    public final MutableLiveData<Failure> failure = new MutableLiveData<>();

    public final void loadNotices() {
        // pageIndex is reset before the job starts with true. onLoadMore launches the same job
        // with false and does not touch the index.
        this.pageIndex = 0;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadNoticesJob(this, true, null));
    }
}
