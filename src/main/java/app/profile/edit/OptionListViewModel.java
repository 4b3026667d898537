/*
 * Holds the list of PropertyItem options in LiveData; it has no value until one is set.
 */
package app.profile.edit;

import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;

import java.util.List;

public final class OptionListViewModel extends ViewModel {
    public final MutableLiveData<List<PropertyItem>> options = new MutableLiveData<>();
}
