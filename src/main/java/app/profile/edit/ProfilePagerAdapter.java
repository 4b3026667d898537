/*
 * Provides two pages for a ViewPager2. Position 0 builds a user detail page, and any other
 * position builds a discover feed fragment for the owner's user id.
 */
package app.profile.edit;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.user.detail.DiscoverFeedFragment;

public final class ProfilePagerAdapter extends FragmentStateAdapter {
    public final MyUserPage owner;

    public ProfilePagerAdapter(MyUserPage myUserPage, FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.owner = myUserPage;
    }

    @Override
    public Fragment createFragment(int position) {
        if (position == 0) {
            return new MyUserDetailPage();
        }
        // userIdValue is read each time this page is created; the false flag is passed to
        // newInstance as-is.
        return DiscoverFeedFragment.newInstance(this.owner.userIdValue, false);
    }

    @Override
    public int getItemCount() {
        // Fixed at two, which matches the branches in createFragment.
        return 2;
    }
}
