/*
 * Holds two LiveData streams, one for the ranked user list and one for the last load failure; both
 * stay empty until something posts to them.
 */
package app.party.rank.load;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrerix.android.features.session.party.TopUserInfo;

import java.util.List;

import pub.fury.lib.meta.Failure;

public final class RankViewModel extends ViewModel {
    public MutableLiveData<List<TopUserInfo>> topUsers = new MutableLiveData<>();
    public MutableLiveData<Failure> failure = new MutableLiveData<>();
}
