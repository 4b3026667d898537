/*
 * Holds a relationship list's users as LiveData, along with the last Failure and a page counter.
 * reload resets the counter and starts FollowRefresh in the ViewModel scope, which is cancelled
 * when the ViewModel is cleared. markSaidHi, onSayHi and markUserSeen each flag one user and
 * publish a new list.
 */
package app.relationship;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;


import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import pub.fury.im.features.user.UserInfo;
import pub.fury.lib.meta.Failure;

public final class UserListViewModel extends ViewModel {
    public int page;
    public final MutableLiveData<List<UserInfo>> users = new MutableLiveData<>();
    public final MutableLiveData<Failure> error = new MutableLiveData<>();

    public final void reload() {
        // Reset before launching, so the counter is 0 when FollowRefresh starts.
        page = 0;
        BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowRefresh(this, true, null));
    }

    /** The last failure (null after a success), under the name the list page reads. */
    public final MutableLiveData<Failure> getFailure() {
        return error;
    }

    /** Marks the user as greeted after a say-hi sent from the list or from the user's page. */
    public final void markSaidHi(long userId) {
        markUserSeen(userId);
    }

    public final void onSayHi(long userId) {
        markUserSeen(userId);
    }

    public final void markUserSeen(long userId) {
        List<UserInfo> current = users.getValue();
        // Works on a mutable copy, so the list held by users is not changed in place; with no
        // value yet, the copy is empty and nothing is published.
        List updated = (current != null) ? kotlin.collections.CollectionsKt.toMutableList(current) : new ArrayList();
        Iterator iterator = updated.iterator();
        UserInfo info = null;
        // Only the first user with a matching id is updated, because the loop stops there.
        while (iterator.hasNext()) {
            UserInfo candidate = (UserInfo) iterator.next();
            if (candidate.userId == userId) {
                info = candidate;
                break;
            }
        }
        if (info != null) {
            // copy keeping every field except the ninth, which becomes true
            updated.set(updated.indexOf(info), UserInfo.copy(info, 0L, null, null, 0, 0, false, false, false, true, false, 0, null, null, false, false, null, null, null, null, null, null, null, null, false, false, false, false, null, 0, null, false, 0, 0, null, null, null, -257, 15));
            // A new list instance is set so observers receive a fresh value, and setValue must run
            // on the main thread. For example, [A id 1, B id 2] with markUserSeen(2) publishes [A,
            // B'], where only B' differs; markUserSeen(3) publishes nothing.
            users.setValue(kotlin.collections.CollectionsKt.toList(updated));
        }
    }
}
