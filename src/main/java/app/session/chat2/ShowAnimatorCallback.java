/*
 * When YoYo calls it, it sets the LinearLayout it holds to VISIBLE.
 */
package app.session.chat2;

import android.animation.Animator;
import android.view.View;
import android.widget.LinearLayout;

import com.daimajia.androidanimations.library.YoYo;

// 实现显示动画回调，作为事件通知
// implements AnimatorCallback
public final class ShowAnimatorCallback implements YoYo.AnimatorCallback {

    // 需要显示的 LinearLayout
    public final LinearLayout layout;
    public ShowAnimatorCallback(LinearLayout layout) {
        this.layout = layout;
    }

    /**
     * The Animator argument is ignored; only the stored layout is changed.
     */
    @Override
    public final void call(Animator animator) {
        // 显示，VISIBLE
        layout.setVisibility(View.VISIBLE);
    }
}
