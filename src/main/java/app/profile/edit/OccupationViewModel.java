package app.profile.edit;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import pub.fury.im.features.user.OccupationTypeModel;

/**
 * Holds the occupation type list. The LiveData has no value until something sets it.
 */
public final class OccupationViewModel extends ViewModel {
    public MutableLiveData<List<OccupationTypeModel>> occupationTypes = new MutableLiveData<>();
    /** The same list under the name the occupation picker reads. */
    public final MutableLiveData<List<OccupationTypeModel>> occupations = occupationTypes;
}
