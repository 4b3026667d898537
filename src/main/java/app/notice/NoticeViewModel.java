/*
 * Keeps the notice list, the last failure and the page counter across view re-creation. refresh
 * resets the page and starts a loading job in the view-model scope.
 */
package app.notice;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.session.notice.NoticeModel;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class NoticeViewModel extends ViewModel {

  public final MutableLiveData<List<NoticeModel>> notices = new MutableLiveData<>();

  public final MutableLiveData<Failure> failure = new MutableLiveData<>();

  /**
   * refresh resets it to 0, and the fragment's load-more leaves it unchanged.
   */
  public int page;

  public final void refresh() {
    this.page = 0;

    NoticeLoadJob loadJob = new NoticeLoadJob(this, true, null);

    BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, loadJob);
  }

}
