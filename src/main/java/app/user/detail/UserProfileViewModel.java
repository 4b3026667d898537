/*
 * Holds the profile's user, tags, emotional answers and hobbies as LiveData, each without a value
 * until UserProfileFragment.onCreate sets it from the fragment arguments; the fragment's view
 * observers then render tags, answers and hobbies.
 */
package app.user.detail;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.List;

import pub.fury.im.features.user.EmotionalQAInDetail;
import pub.fury.im.features.user.Hobby;
import pub.fury.im.features.user.UserInfoRich;

public final class UserProfileViewModel extends ViewModel {
    public final MutableLiveData<UserInfoRich> userInfo = new MutableLiveData<>();
    public final MutableLiveData<List<String>> tags = new MutableLiveData<>();
    public final MutableLiveData<List<EmotionalQAInDetail>>
            emotionalQas = new MutableLiveData<>();
    public final MutableLiveData<List<Hobby>> hobbies =
            new MutableLiveData<>();
}
