/*
 * Image view for a grid cell that, while moreNum is positive, fills itself with maskColor and
 * centers a "+N" label over the image. It also tints its drawable while pressed. Each setter
 * stores its value, updates textPaint where needed and calls invalidate so onDraw repaints. The
 * drawable is cleared when the view leaves the window.
 */
package com.garrerix.android.widget.nine;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.core.view.ViewCompat;

import kotlin.jvm.internal.Intrinsics;

public final class NineGridViewWrapper extends AppCompatImageView {
    public int moreNum;
    public float textSize = 35.0F;
    public int textColor = -1;
    public String text = "";
    /**
     * ARGB color int painted over the whole view by onDraw when moreNum is positive.
     */
    public int maskColor = -2013265920;
    public final TextPaint textPaint;

    /**
     * Bit 2 of mask replaces attributeSet with null and bit 4 replaces defStyleAttr with 0. For
     * example, the one-argument constructor passes 6 to default both, and the two-argument one
     * passes 4 to keep the attributes.
     */
    public NineGridViewWrapper(Context context, AttributeSet attributeSet, int defStyleAttr, int mask) {
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    @Override 
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Drops the image reference so a detached cell does not hold its drawable.
        setImageDrawable(null);
    }

    @Override 
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (moreNum > 0) {
            canvas.drawColor(maskColor);
            // The baseline is the vertical center minus half of (ascent + descent). With height
            // 200, ascent -30 and descent 8, that gives 100 + 11 = 111, which centers the glyphs'
            // visual middle.
            canvas.drawText(text, getWidth() / 2, (getHeight() / 2) - ((textPaint.ascent() + textPaint.descent()) / 2), textPaint);
        }
    }

    @Override 
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        int action = motionEvent.getAction();
        // Action 0 is ACTION_DOWN and applies a MULTIPLY filter; 1 and 3 (UP, CANCEL) clear it,
        // and other actions leave it as is. The event is still passed to super in every case.
        if (action == 0) {
            Drawable drawable = getDrawable();
            if (drawable != null) {
                drawable.setColorFilter(-7829368, PorterDuff.Mode.MULTIPLY);
                ViewCompat.postInvalidateOnAnimation(this);
            }
        } else if (action == 1 || action == 3) {
            Drawable drawable2 = getDrawable();
            if (drawable2 != null) {
                drawable2.clearColorFilter();
                ViewCompat.postInvalidateOnAnimation(this);
            }
        }
        return super.onTouchEvent(motionEvent);
    }

    public final int getMaskColor() {
        return maskColor;
    }

    public final int getMoreNum() {
        return moreNum;
    }

    public final int getTextColor() {
        return textColor;
    }

    public final float getTextSize() {
        return textSize;
    }

    public final void setMaskColor(int maskColor) {
        this.maskColor = maskColor;
        invalidate();
    }

    public final void setMoreNum(int moreNum) {
        this.moreNum = moreNum;
        // text is only rebuilt here, so the label always reads "+" followed by the last value set;
        // setting 0 or less hides the overlay.
        text = "+" + moreNum;
        invalidate();
    }

    public final void setTextColor(int textColor) {
        this.textColor = textColor;
        textPaint.setColor(textColor);
        invalidate();
    }

    public final void setTextSize(float textSize) {
        this.textSize = textSize;
        textPaint.setTextSize(textSize);
        invalidate();
    }


    public NineGridViewWrapper(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        Context currentContext = getContext();
        Intrinsics.checkNotNullExpressionValue(currentContext, "getContext()");
        Resources resources = currentContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "getContext().resources");
        // Unit 2 is COMPLEX_UNIT_SP, so 35sp is converted to pixels and replaces the field's raw
        // initializer.
        textSize = TypedValue.applyDimension(2, 35.0f, resources.getDisplayMetrics());
        TextPaint textPaint = new TextPaint();
        this.textPaint = textPaint;
        // CENTER alignment makes the x argument of drawText, half the width, the label's
        // horizontal middle.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setAntiAlias(true);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
    }


    public NineGridViewWrapper(Context context) {
        this(context, null,0,6);
    }



    public NineGridViewWrapper(Context context, AttributeSet attrs) {
        this(context, attrs,0,4);
    }
}
