/*
 * A YoYo callback that sets its view to GONE when invoked; FloatFabView runs it when a slide-out
 * ends.
 */
package com.garrerix.android.widget;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

/**
 * 类功能描述：隐藏
 */
public final class HideAnimatorCallback implements YoYo.AnimatorCallback {

    /**
     * view
     */
    public final View view;

    @Override
    public final void call(Animator animator) {
        this.view.setVisibility(View.GONE);
    }

    public HideAnimatorCallback(View view) {
        super();
        this.view = view;
    }
}
