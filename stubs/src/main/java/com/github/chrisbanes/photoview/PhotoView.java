package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Stands in for PhotoView (not served on Maven Central): an image view that fits its picture and
 * zooms in and out (between the minimum and maximum scale, x2 by default) on a double tap while zoomable.
 */
public class PhotoView extends AppCompatImageView {
    private float scale = 1f;
    private float minimumScale = 1f;
    private float maximumScale = 2f;
    private boolean zoomable = true;
    private final GestureDetector taps;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
        taps = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (!zoomable) return false;
                // Double tap here toggles between at least 1 and the maximum, while the library
                // cycles through minimum, medium and maximum scales and also zooms by pinch.
                setScale(scale > 1f ? Math.max(1f, minimumScale) : maximumScale);
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale) {
        this.scale = scale;
        // Scales the whole view, not the image matrix as the library does.
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinimumScale() {
        return minimumScale;
    }

    public void setMinimumScale(float minimumScale) {
        this.minimumScale = minimumScale;
    }

    public float getMaximumScale() {
        return maximumScale;
    }

    public void setMaximumScale(float maximumScale) {
        this.maximumScale = maximumScale;
    }

    public boolean isZoomable() {
        return zoomable;
    }

    public void setZoomable(boolean zoomable) {
        this.zoomable = zoomable;
        if (!zoomable) setScale(1f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return taps.onTouchEvent(event) || super.onTouchEvent(event);
    }
}
