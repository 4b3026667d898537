/*
 * No-argument callback that moves the owning EditEmotionQAPage's content ViewPager2 forward by one
 * page.
 */
package app.profile.edit;

import androidx.viewpager2.widget.ViewPager2;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PagerNextAction extends Lambda<Unit> implements Function0<Unit> {
    public final EditEmotionQAPage owner;

    public PagerNextAction(EditEmotionQAPage editEmotionQAPage) {
        super(0);
        this.owner = editEmotionQAPage;
    }

    @Override
    public Unit invoke() {
        ViewPager2 viewPager2 = (ViewPager2) this.owner.findViewCached(R.id.contentViewPager);
        // The check throws if the cached lookup returns null.
        Intrinsics.checkNotNullExpressionValue(viewPager2, "contentViewPager");
        int i = viewPager2.getCurrentItem() + 1;
        ViewPager2 viewPager22 = (ViewPager2) this.owner.findViewCached(R.id.contentViewPager);
        Intrinsics.checkNotNullExpressionValue(viewPager22, "contentViewPager");
        // From page 1 this selects page 2 with the default smooth scroll; ViewPager2 clamps an
        // index past the last page to the last page, so on the final page nothing moves.
        viewPager22.setCurrentItem(i);
        return Unit.INSTANCE;
    }
}
