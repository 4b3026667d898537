/*
 * A YoYo animation callback holding one CachedScrollView. When called, it sets that view to GONE
 * (8), the same action as the fade-out callback.
 */
package app.party.session;

import android.animation.Animator;

import com.garrerix.android.widget.party.CachedScrollView;
import com.daimajia.androidanimations.library.YoYo;

public final class CachedScrollHideCallback implements YoYo.AnimatorCallback {
    public final CachedScrollView a;

    public CachedScrollHideCallback(CachedScrollView cachedScrollView) {
        this.a = cachedScrollView;
    }

    @Override
    public final void call(Animator animator) {
        this.a.setVisibility(8);
    }
}
