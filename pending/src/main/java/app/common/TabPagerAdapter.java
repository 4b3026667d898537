package app.common;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import b0.n.d.d0_2;
import h0.t.d.k;

/**
 * The page count and titles both come from getTitleResIds, so subclasses must return the same
 * array length every time.
 */
public abstract class TabPagerAdapter extends d0_2 {
    public final Context context;
    public Fragment currentFragment;

    public abstract Integer[] getTitleResIds();

    public TabPagerAdapter(Context context, FragmentManager fragmentManager, int i, int i2) {
        // Bit 4 of the mask selects the default behavior 1
        super(fragmentManager, (i2 & 4) != 0 ? 1 : i);
        k.e(context, "context");
        k.e(fragmentManager, "fm");
        this.context = context;
    }

    @Override
    public int c() {
        return getTitleResIds().length;
    }

    @Override
    public CharSequence d(int i) {
        // The position must be below the length of getTitleResIds, or the array access throws.
        return this.context.getString(getTitleResIds()[i].intValue());
    }

    @Override
    public void j(ViewGroup viewGroup, int i, Object obj) {
        k.e(viewGroup, "container");
        k.e(obj, "object");
        // currentFragment is updated before the superclass call, so it already holds the new
        // fragment while that call runs.
        Fragment fragment = this.currentFragment;
        if (fragment != obj) {
            this.currentFragment = (Fragment) obj;
        }
        super.j(viewGroup, i, obj);
    }
}
