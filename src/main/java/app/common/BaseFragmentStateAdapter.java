/*
 * Abstract ViewPager2 adapter base that passes a fragment manager and lifecycle straight to
 * FragmentStateAdapter and adds nothing of its own, so subclasses still supply the item count and
 * create each page fragment.
 */
package app.common;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragmentStateAdapter extends FragmentStateAdapter {
    public BaseFragmentStateAdapter(FragmentManager fragmentManager, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
    }
}
