/*
 * When YoYo calls it, it sets the LinearLayout it holds to GONE, so that layout no longer takes up
 * space.
 */
package app.session.chat2;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.YoYo;

// 实现隐藏动画回调，作为事件通知
// implements AnimatorCallback
public final class HideAnimatorCallback implements YoYo.AnimatorCallback {

    // 需要隐藏的 LinearLayout
    public final LinearLayout layout;
    public HideAnimatorCallback(LinearLayout layout) {
        this.layout = layout;
    }

    /**
     * The Animator argument is ignored; only the stored layout is changed.
     */
    @Override
    public final void call(Animator animator) {
        // 隐藏，GONE
        layout.setVisibility(View.GONE);
    }
}
