package com.garrerix.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/** The ring of the double-hit button (DoubleHitView); nothing draws progress on it. */
public class CircleProgressView extends View {
    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
