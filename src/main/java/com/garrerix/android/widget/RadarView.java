/*
 * Draws a radar-style figure: two concentric filled discs with stroked outlines, and a pie-shaped
 * wedge shaded by a sweep gradient. onSizeChanged derives the center, both radii and the wedge
 * paint from the new size, while onDraw only reads those fields. Drawing therefore relies on a
 * size change having happened first.
 */
package com.garrerix.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import app.util.DensityKt;

public final class RadarView extends View {
    public Paint ringPaint;
    public Paint primaryDotPaint;
    public Paint secondaryDotPaint;
    public SweepGradient sweepGradient;
    public Paint scanAreaPaint;
    /**
     * Color strings parsed with Color.parseColor in the constructor and in onSizeChanged;
     * strokeColor has an alpha of 00, which makes the ring outlines transparent.
     */
    public final String ringColor;
    public final String ringLightColor;
    public final String strokeColor;
    public final String sweepEndColor;
    public final String sweepStartColor;
    public float centerX;
    public float centerY;
    public float outerRadius;
    public float innerRadius;
    /**
     * Inner radius as a fraction of the outer radius, 0.5 by default.
     */
    public double innerRatio;

    public RadarView(Context context) {
        this(context, null, 0);
    }

    public RadarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.ringColor = "#F04C81";
        this.ringLightColor = "#F596B3";
        this.strokeColor = "#00000000";
        this.sweepEndColor = "#80FFFFFF";
        this.sweepStartColor = "#00FFFFFF";
        this.innerRatio = 0.5D;

        // Outline paint for both rings, 1 dp wide.
        Paint strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(this.strokeColor));
        strokePaint.setStrokeWidth((float) DensityKt.dpToPx(1));
        strokePaint.setAntiAlias(true);
        this.ringPaint = strokePaint;
        Paint primaryPaint = new Paint();
        primaryPaint.setStyle(Paint.Style.FILL);
        primaryPaint.setColor(Color.parseColor(this.ringColor));
        primaryPaint.setAntiAlias(true);
        this.primaryDotPaint = primaryPaint;
        Paint secondaryPaint = new Paint();
        secondaryPaint.setStyle(Paint.Style.FILL);
        secondaryPaint.setColor(Color.parseColor(this.ringLightColor));
        secondaryPaint.setAntiAlias(true);
        this.secondaryDotPaint = secondaryPaint;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (canvas != null) {
            canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.ringPaint);
        }

        if (canvas != null) {
            canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.ringPaint);
        }

        if (canvas != null) {
            // The outer disc is filled first and the inner disc after it, so the lighter inner
            // color covers the center.
            canvas.drawCircle(this.centerX, this.centerY, this.outerRadius, this.primaryDotPaint);
        }

        if (canvas != null) {
            canvas.drawCircle(this.centerX, this.centerY, this.innerRadius, this.secondaryDotPaint);
        }

        float w = (float)this.getWidth();
        float h = (float)this.getHeight();
        if (canvas != null) {
            // The bounds span the whole view and useCenter is true, so this fills a quarter pie
            // slice from 0 to 90 degrees, clockwise from the positive x axis, using the part of
            // the sweep gradient that falls in that range.
            canvas.drawArc(0.0F, 0.0F, w, h, 0.0F, 90.0F, true, this.scanAreaPaint);
        }

    }

    // Keeps the view square by measuring both dimensions with the width spec.
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The center ignores padding, while the radius subtracts the horizontal padding: a 300 px
        // view with 20 px start and end padding gives center 150 and radii 130 and 65.
        this.centerX = (float)w / 2.0F;
        this.centerY = (float)h / 2.0F;
        this.outerRadius = (float)(w - this.getPaddingStart() - this.getPaddingEnd()) / 2.0F;
        this.innerRadius = (float)((double)this.outerRadius * this.innerRatio);
        // The gradient runs around the center from sweepStartColor at angle 0 to sweepEndColor; it
        // is rebuilt here because it depends on the new center.
        this.sweepGradient = new SweepGradient(this.centerX, this.centerY, Color.parseColor(this.sweepStartColor), Color.parseColor(this.sweepEndColor));
        Paint paint = new Paint();
        paint.setShader(this.sweepGradient);
        paint.setAntiAlias(true);
        this.scanAreaPaint = paint;
    }
}
