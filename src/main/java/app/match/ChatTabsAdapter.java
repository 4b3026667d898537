/*
 * Supplies the pages of a titled tab pager, with titles given by the caller. Position 0 creates a
 * ChatFragment, and every other position creates a new MatchFragment2.
 */
package app.match;

import androidx.fragment.app.Fragment;

import java.util.List;

import app.common.TitledFragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ChatTabsAdapter extends TitledFragmentStateAdapter {
    public ChatTabsAdapter(Fragment fragment, List<String> list) {
        super(fragment, list);
        Intrinsics.checkParameterIsNotNull(fragment, "fragmentHost");
        Intrinsics.checkParameterIsNotNull(list, "titles");
    }

    @Override
    public Fragment createFragment(int i) {
        if (i != 0) {
            return new MatchFragment2();
        }
        return new ChatFragment();
    }
}
