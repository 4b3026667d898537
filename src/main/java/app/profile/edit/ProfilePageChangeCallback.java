/*
 * Keeps the Q&A edit page's horizontal progress bar in step with its pager by setting the bar, on
 * each page selection, to the share of pages reached.
 */
package app.profile.edit;

import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import app.api.ViewIds;

public final class ProfilePageChangeCallback extends ViewPager2.OnPageChangeCallback {

    public final EditEmotionQAPage fragment;

    public ProfilePageChangeCallback(EditEmotionQAPage fragment) {
        super();

        this.fragment = fragment;

    }

    @Override
    public void onPageSelected(int position) {
        // Position starts at zero, so one is added. Example: page 0 of 4 gives 0.25, shown as 25,
        // and the last page gives 100.
        float progress = ((1f + position) / fragment.adapter.getItemCount());
        ProgressBar bar = (ProgressBar) fragment.findViewCached(ViewIds.horizontalProgressBar);
        bar.setProgress((int) (progress * 100));
    }
}
