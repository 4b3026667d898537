/*
 * A zero-argument Kotlin function that always returns the fragment it was built with.
 * CharmListFragment uses it as the owner producer for its RankViewModel.
 */
package app.party.rank.load;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentProvider extends Lambda implements Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return fragment;
    }
}
