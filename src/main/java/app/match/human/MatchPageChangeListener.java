/*
 * Forwards each page selection to the fragment's static updateCurrentPage and ignores the
 * scroll-state and scroll-offset callbacks.
 */
package app.match.human;

import androidx.viewpager.widget.ViewPager;

public final class MatchPageChangeListener implements ViewPager.OnPageChangeListener {

    private final MatchFragment fragment;

    /**
     * Constructor
     *
     * @param fragment the match fragment on which we work
     */
    public MatchPageChangeListener(MatchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrollStateChanged(int value) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int value) {
        // The selected index is dropped; only the fragment reference is passed on.
        MatchFragment.updateCurrentPage(fragment);
    }
}
