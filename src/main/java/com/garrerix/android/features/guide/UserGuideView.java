/*
 * Draws a half-transparent dark layer over whatever sits behind the view and cuts a transparent
 * hole in it along revealPath, with the inflated contentText and button shown on top. The
 * constructor prepares the clearing paint and turns drawing on. onSizeChanged allocates the
 * offscreen overlayBitmap and binds overlayCanvas to it. onDraw repaints that bitmap on each frame
 * and copies it to the screen. The view consumes every touch, so nothing underneath reacts while
 * it is shown.
 */
package com.garrerix.android.features.guide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.api.ViewIds;

/**
 * 新手引导的view
 */
public final class UserGuideView extends FrameLayout {

    /**
     * Shape punched out of the dim layer; it starts empty, so until it is filled the whole view
     * stays dimmed.
     */
    public Path revealPath;
    /**
     * Paint with the CLEAR transfer mode: whatever it draws sets the overlay pixels to fully
     * transparent instead of painting a color.
     */
    public final Paint revealPaint;
    /**
     * Offscreen canvas; onDraw only uses it once overlayBitmap exists, and onSizeChanged sets both
     * in the same step.
     */
    public Canvas overlayCanvas;
    public Bitmap overlayBitmap;
    public Function2<? super Path, ? super Object, Unit> doDrawRevealPath;
    public Function1<? super String, Unit> onBtnClick;

    public final Function2<Path, Object, Unit> getDoDrawRevealPath() {
        return (Function2<Path, Object, Unit>) doDrawRevealPath;
    }

    public final Function1<String, Unit> getOnBtnClick() {
        return (Function1<String, Unit>) onBtnClick;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            Bitmap bitmap = this.overlayBitmap;
            if (bitmap != null) {
                // The last frame is erased first; otherwise the translucent fill below would pile
                // up on each redraw, for example 0x80 alpha over 0x80 alpha gives about 75%
                // opacity.
                this.overlayCanvas.drawColor(0, PorterDuff.Mode.CLEAR);
                this.overlayCanvas.drawColor(Color.parseColor("#80000000"));
                // The hole is cut in the offscreen bitmap, so the CLEAR mode only erases dim-layer
                // pixels and not what lies beneath the view.
                this.overlayCanvas.drawPath(this.revealPath, this.revealPaint);
                canvas.drawBitmap(bitmap, 0.0F, 0.0F, null);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (this.overlayBitmap == null) {
            // A bitmap is allocated only while none exists, so later size changes keep the first
            // bitmap and its dimensions.
            this.overlayBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Bitmap bitmap = this.overlayBitmap;
            this.overlayCanvas = new Canvas(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true consumes every touch event; together with setClickable(true) this keeps
        // input from reaching views beneath.
        return true;
    }

    public final void setDoDrawRevealPath(Function2<? super Path, ? super Object, Unit> listener2) {
        this.doDrawRevealPath = listener2;
    }

    public final void setOnBtnClick(Function1<? super String, Unit> listener) {
        this.onBtnClick = listener;
    }

    public final TextView contentText;
    public final MaterialButton button;

    public UserGuideView(Context context) {
        this(context, null, 0);
    }

    public UserGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UserGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates the guide layout straight into this FrameLayout so findViewById below can find
        // its children; the casts throw if those ids refer to other view types.
        LayoutInflater.from(context).inflate(2131558808, this);
        View view = this.findViewById(ViewIds.contentText);
        TextView textView = (TextView) view;
        this.contentText = textView;
        view = this.findViewById(ViewIds.button);
        MaterialButton materialButton = (MaterialButton) view;
        this.button = materialButton;
        this.setFitsSystemWindows(true);
        this.revealPath = new Path();
        Paint paint = new Paint();
        paint.setColor(0);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        paint.setStyle(android.graphics.Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        this.revealPaint = paint;
        this.overlayCanvas = new Canvas();
        this.setClickable(true);
        this.setBackgroundColor(0);
        // ViewGroups skip onDraw by default; without this call the overlay would never be painted.
        this.setWillNotDraw(false);
    }
}
