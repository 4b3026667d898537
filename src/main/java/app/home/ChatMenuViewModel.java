/*
 * Holds whether chat is enabled as LiveData, starting at false.
 */
package app.home;

import androidx.lifecycle.ViewModel;

public final class ChatMenuViewModel extends ViewModel {
   public final androidx.lifecycle.MutableLiveData<Boolean> chatEnabled = new androidx.lifecycle.MutableLiveData<>(Boolean.FALSE);
}
