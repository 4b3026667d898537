/*
 * TabPagerAdapter whose page fragments come from a creator function called with the page position.
 * Its tab titles come from an array of string resource ids, so the page count is the length of
 * that array.
 */
package app.common;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

public final class FragmentTabAdapter extends TabPagerAdapter {
    public final Function1<Integer, Fragment> creator;
    public final Integer[] titleResIds;

    public FragmentTabAdapter(Context context, Integer[] numArr, Function1<? super Integer, ? extends Fragment> function1, FragmentManager fragmentManager) {
        // Mask 4 makes TabPagerAdapter ignore the 0 passed here and use fragment behavior 1.
        super(context, fragmentManager, 0, 4);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(numArr, "titleResIds");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(function1, "creator");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fragmentManager, "fm");
        this.titleResIds = numArr;
        this.creator = (Function1<Integer, Fragment>) function1;
    }

    @Override
    public Fragment getItem(int i) {
        // FragmentPagerAdapter calls this when it has no fragment for the position yet, so the
        // creator should return a new instance each time it is called.
        return this.creator.invoke(Integer.valueOf(i));
    }

    @Override
    public Integer[] getTitleResIds() {
        return this.titleResIds;
    }
}
