/*
 * A YoYo animation callback that sets the held Button to GONE (8) when the animation fires it, so
 * the button stops taking part in layout.
 */
package app.party.session;

import android.animation.Animator;
import android.widget.Button;

import com.daimajia.androidanimations.library.YoYo;

public final class HideButtonAnimatorCallback implements YoYo.AnimatorCallback {
    public final Button a;

    public HideButtonAnimatorCallback(Button button) {
        this.a = button;
    }

    @Override
    public final void call(Animator animator) {
        this.a.setVisibility(8);
    }
}
