/*
 * Stacks the pages to the right of the current one behind it as a deck that shrinks and drops
 * lower with distance, while the current page and those to its left scroll normally. The one
 * shared INSTANCE holds no state.
 */
package app.match.human;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Custom page transformer.
 */
public final class DepthPageTransformer implements ViewPager.PageTransformer {

    public static final DepthPageTransformer INSTANCE = new DepthPageTransformer();

    @Override
    public void transformPage(View page, float position) {
        // With width 1000 at position 1, the scale is (1000 - 40) / 1000 = 0.96 and the page sits
        // 40 px lower. The negative X offset cancels the pager's own slide, so the page stays in
        // place.
        if (position > 0) {
            page.setTranslationX(-page.getWidth() * position);
            float scaleFactor = (page.getWidth() - (40 * position)) / (float) page.getWidth();
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            page.setTranslationY(40 * position);
            page.setTranslationZ(-position);
        } else {
            page.setTranslationX(0);
            page.setScaleX(1);
            page.setScaleY(1);
            page.setTranslationY(0);
            page.setTranslationZ(0);
        }
    }
}
