/*
 * Function that returns the fragment it was given. DiscoverFeedFragment passes it to
 * ViewModelStoreProvider to reach its own view model store.
 */
package app.discover.feeds;

import androidx.fragment.app.Fragment;

public final class FragmentProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final Fragment fragment;

    public FragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
