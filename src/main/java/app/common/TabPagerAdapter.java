/*
 * Base FragmentPagerAdapter whose page count and tab titles both come from the subclass's
 * getTitleResIds array. It also records, in currentFragment, the fragment the ViewPager last made
 * primary. Subclasses still create the page fragments in getItem.
 */
package app.common;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.fragment.app.FragmentPagerAdapter;
import kotlin.jvm.internal.Intrinsics;

public abstract class TabPagerAdapter extends FragmentPagerAdapter {
    public final Context context;
    /**
     * Null until the first setPrimaryItem call; after that it holds the fragment the pager last
     * passed as primary.
     */
    public Fragment currentFragment;

    public abstract Integer[] getTitleResIds();

    public TabPagerAdapter(Context context, FragmentManager fragmentManager) {
        this(context, fragmentManager, 0, 4);
    }

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, int i, int i2) {
        // Bit 4 of the mask selects the default behavior 1
        super(fragmentManager, (i2 & 4) != 0 ? 1 : i);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.context = context;
    }

    @Override
    public int getCount() {
        return getTitleResIds().length;
    }

    @Override
    public CharSequence getPageTitle(int i) {
        // The position must fall within the title array, since a larger index throws
        // ArrayIndexOutOfBoundsException; each id must name a string resource.
        return this.context.getString(getTitleResIds()[i].intValue());
    }

    @Override
    public void setPrimaryItem(ViewGroup viewGroup, int i, Object obj) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "container");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(obj, "object");
        Fragment fragment = this.currentFragment;
        if (fragment != obj) {
            // The cast relies on every page object being a Fragment, which holds because
            // FragmentPagerAdapter.instantiateItem returns fragments.
            this.currentFragment = (Fragment) obj;
        }
        super.setPrimaryItem(viewGroup, i, obj);
    }
}
