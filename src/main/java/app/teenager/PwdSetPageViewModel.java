/*
 * State for the page flow: confirmedFlag starts false and turns true once firstPassword holds the
 * first entry.
 */
package app.teenager;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class PwdSetPageViewModel extends ViewModel {
    public final MutableLiveData<Boolean> confirmedFlag = new MutableLiveData<>(false);
    public String firstPassword = "";
}
