/*
 * A text view that, once a ClickableLinkMovement is set, reports each touch as handled only while
 * that movement has a non-null pressedSpan, in place of the base result. While a span is pressed,
 * ACTION_DOWN schedules a long click on the parent view 500 ms later and ACTION_UP cancels it. Any
 * event with no pressed span also cancels it. Debug messages are logged only when
 * DebugFlags.enabled is set.
 */
package com.garrerix.android.widget.span;

import app.debug.DebugFlags;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

import app.text.touch.ClickableLinkMovement;

import chat.util.ops.MessageUtils;


public final class LinkedSpannableTextView extends AppCompatTextView {
    public final String logTag = "TOUCH_TEXTVIEW";
    /**
     * Built once per view and reused, so removeCallbacks cancels the same instance that
     * postDelayed queued.
     */
    public final Runnable longClickRunnable;
    /**
     * While null, onTouchEvent returns the base text view's result unchanged.
     */
    public ClickableLinkMovement linkTouchMovementMethod = null;

    public LinkedSpannableTextView(Context context) {
        super(context);
        final Runnable mRunnable = new LongClickRunnable(this);
        this.longClickRunnable = mRunnable;
    }

    public LinkedSpannableTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        final Runnable mRunnable = new LongClickRunnable(this);
        this.longClickRunnable = mRunnable;
    }

    public LinkedSpannableTextView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        final Runnable mRunnable = new LongClickRunnable(this);
        this.longClickRunnable = mRunnable;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        final MotionEvent motionEvent = event;
        // The base handling runs on every event, even when its result is later replaced.
        boolean superResult = super.onTouchEvent(event);
        boolean shouldInccept = false;
        final ClickableLinkMovement clickableLinkMovement = this.linkTouchMovementMethod;
        if (clickableLinkMovement != null) {
            if (DebugFlags.enabled) {
                final String message = MessageUtils.newBuilderFromString("mPressedSpan -> ").append(clickableLinkMovement.pressedSpan).toString();
                if (message != null) {
                    Log.d("TOUCH_MOVEMENT", message.toString());
                }
            }
            // Interception rests only on whether a span is pressed at this moment.
            shouldInccept = clickableLinkMovement.pressedSpan != null;
        }
        boolean touchResult = superResult;
        if (this.linkTouchMovementMethod != null) {
            final String logTag = this.logTag;
            final boolean shouldIntercept = shouldInccept;
            if (DebugFlags.enabled) {
                final String message = "shouldInterceptEvent -> " + shouldIntercept;
                if (message != null) {
                    Log.d(logTag, message.toString());
                }
            }
            // With a movement set, the base result is discarded: for example, base true with no
            // pressed span gives false.
            touchResult = shouldInccept;
        }
        final String logTag2 = this.logTag;
        if (DebugFlags.enabled) {
            final String message = "event -> " + motionEvent + " touch result -> " + touchResult;
            if (message != null) {
                Log.d(logTag2, message.toString());
            }
        }
        // While a link span is pressed, a held touch triggers a long click on the parent
        if (shouldInccept) {
            // Actions other than down and up, such as ACTION_MOVE, leave any pending long click
            // queued.
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.getHandler().removeCallbacks(this.longClickRunnable);
                    // Removing first keeps a repeated down from queuing a second long click.
                    this.getHandler().postDelayed(this.longClickRunnable, 500L);
                    break;
                case MotionEvent.ACTION_UP:
                    this.getHandler().removeCallbacks(this.longClickRunnable);
                    break;
            }
        } else {
            // With no pressed span, any pending long click is dropped whatever the action.
            this.getHandler().removeCallbacks(this.longClickRunnable);
        }
        return touchResult;
    }

    /**
     * Passing null brings back the base touch result.
     */
    public final void setLinkTouchMovementMethod(ClickableLinkMovement clickableLinkMovement) {
        this.linkTouchMovementMethod = clickableLinkMovement;
    }
}
