/*
 * Holds an unread count as LiveData, starting at 0.
 */
package app.home;

import androidx.lifecycle.ViewModel;

public final class UnreadCountViewModel extends ViewModel {
   public final androidx.lifecycle.MutableLiveData<Long> unreadCount = new androidx.lifecycle.MutableLiveData<>(Long.valueOf(0L));
}
