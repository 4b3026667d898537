/*
 * Sets the title of each profile pager tab from a string resource: position 0 gets one title and
 * every other position gets a second one.
 */
package app.profile.edit;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileTabConfigurator implements TabLayoutMediator.TabConfigurationStrategy {
    public final MyUserPage owner;

    public ProfileTabConfigurator(MyUserPage myUserPage) {
        this.owner = myUserPage;
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        Intrinsics.checkNotNullParameter(tab, "tab");
        // Any position other than 0 falls to the second title, which matches the pager's layout of
        // one detail page plus one feed page.
        if (position == 0) {
            tab.setText(this.owner.getString(2131886849));
        } else {
            tab.setText(this.owner.getString(2131886850));
        }
    }
}
