/*
 * A YoYo callback that sets its view to VISIBLE when invoked; FloatFabView runs it as a slide-in
 * starts.
 */
package com.garrerix.android.widget;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;

/**
 * 类功能描述：显示
 */
public final class ShowAnimatorCallback implements YoYo.AnimatorCallback {

    /**
     * view
     */
    public final View view;

    @Override
    public final void call(Animator animator) {
        view.setVisibility(View.VISIBLE);
    }

    public ShowAnimatorCallback(View view) {
        super();
        this.view = view;
    }
}
