/*
 * Animation callback that sets the captured view to GONE (8) when called, so the view stops taking
 * layout space.
 */
package app.match;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

public final class HideOnAnimationEnd implements YoYo.AnimatorCallback {
    public final View view;

    public HideOnAnimationEnd(View view) {
        this.view = view;
    }

    @Override
    public final void call(Animator animator) {
        view.setVisibility(8);
    }
}
