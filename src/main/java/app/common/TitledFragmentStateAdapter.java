/*
 * ViewPager2 adapter base hosted in a fragment: its pages live in that fragment's child fragment
 * manager and follow the fragment's lifecycle. The page count is the size of the titles list, and
 * subclasses create each page.
 */
package app.common;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public abstract class TitledFragmentStateAdapter extends FragmentStateAdapter {
    public final List<String> titles;

    public TitledFragmentStateAdapter(Fragment fragment, List<String> titles) {
        super(fragment.getChildFragmentManager(), fragment.getLifecycle());
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragment, "fragmentHost");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(titles, "titles");
        this.titles = titles;
    }

    @Override
    public int getItemCount() {
        return this.titles.size();
    }
}
