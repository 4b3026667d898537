/*
 * ViewModel holding two LiveData slots for the rank list, the top users and a Failure, which are
 * observed separately.
 */
package app.party.rank.load;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.session.party.TopUserInfo;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class RichListViewModel extends ViewModel {
    public MutableLiveData<List<TopUserInfo>> topUsers = new MutableLiveData<>();
    public MutableLiveData<Failure> failures = new MutableLiveData<>();
}
