/*
 * Pushes each new user list into the fragment's pager adapter, then asks the fragment to update
 * its current page. The fragment's adapter must already exist when the first value arrives.
 */
package app.match.human;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.collections.EmptyList;

import pub.fury.im.features.user.UserInfoRich;

/**
 * Observer for the user list.
 */
public final class UserListObserver<T> implements Observer<List<UserInfoRich>> {

    private final MatchFragment fragment;

    /**
     * Constructor
     *
     * @param fragment the match fragment which for the observer works
     */
    public UserListObserver(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(List<UserInfoRich> userInfoRiches) {
        MatchPagerAdapter adapter = fragment.adapter;

        List<UserInfoRich> userInfoList = userInfoRiches;
        // A null emission becomes an empty list, so the adapter's getCount returns 0 instead of
        // failing.
        if (userInfoList == null) {
            userInfoList = (List) EmptyList.INSTANCE;
        }
        adapter.userInfoList = userInfoList;
        adapter.notifyDataSetChanged();

        MatchFragment.updateCurrentPage(fragment);
    }
}
