/*
 * Link movement for TextViews that separates taps from long presses on clickable spans. On touch
 * down it records the time and the span under the finger, and highlights that span by selecting
 * its text range. Moving off the span, cancelling or any other action clears the press. On
 * release, the click reaches LinkMovementMethod only if the press lasted under 500 ms. The return
 * value reports the event as handled only while a link is pressed, and never for touch down.
 */
package app.text.touch;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.TextView;

import app.debug.DebugFlags;

public final class ClickableLinkMovement extends LinkMovementMethod {
    /**
     * The span found at touch down, cleared on release, on cancel, or when the finger moves to a
     * different span.
     */
    public ClickableSpan pressedSpan;
    /**
     * Time of the last touch down in milliseconds, used to tell a tap from a long press.
     */
    public long lastTouchTime;

    public final ClickableSpan findClickableSpan(TextView widget, Spannable buffer, MotionEvent event) {
        int x = (int) event.getX();
        int y = (int) event.getY();
        // Converts view coordinates to layout coordinates: subtracting padding moves to the text
        // origin, and adding scroll accounts for text scrolled out of view.
        x -= widget.getTotalPaddingLeft();
        y -= widget.getTotalPaddingTop();
        x += widget.getScrollX();
        y += widget.getScrollY();

        Layout layout = widget.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, (float) x);

        ClickableSpan[] link = buffer.getSpans(off, off, ClickableSpan.class);
        // Returns the first span covering the offset, or null when there is none.
        return !(link.length == 0) ? link[0] : null;
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        int action = event.getAction();
        if(action != MotionEvent.ACTION_DOWN){
            if(action != MotionEvent.ACTION_UP){
                if(action != MotionEvent.ACTION_MOVE) {
                    pressedSpan = null;
                    Selection.removeSelection(buffer);
                }else {
                    // moving off the pressed link cancels the press
                    ClickableSpan pressingSpan = findClickableSpan(widget, buffer, event);
                    // The press is dropped only if a span was pressed and the finger is now over a
                    // different span or no span.
                    if(pressedSpan != null && pressingSpan != pressedSpan){
                        pressedSpan = null;
                        Selection.removeSelection(buffer);
                    }
                }
            }else {
                // only a short press counts as a click
                if((System.currentTimeMillis() - lastTouchTime) < 500){
                    if(pressedSpan != null){
                        super.onTouchEvent(widget, buffer, event);
                    }
                }else {
                    if (DebugFlags.touchLog) {
                        Log.i("TOUCH_MOVEMENT", "invoke long click");
                    }

                }
                // Clearing on every release means the next gesture always starts with no pressed
                // span.
                pressedSpan = null;
                Selection.removeSelection(buffer);
            }
        } else {
            lastTouchTime = System.currentTimeMillis();
            pressedSpan = findClickableSpan(widget, buffer, event);
            if(pressedSpan != null){
                // Selecting the span's start to end range highlights the link while it is pressed.
                Selection.setSelection(buffer, buffer.getSpanStart(pressedSpan), buffer.getSpanEnd(pressedSpan));
            }
        }

        boolean result = (pressedSpan != null);
        if (DebugFlags.touchLog) {
            String message = "event -> " + event + " action -> " + action + " result -> " + result;
            Log.i("TOUCH_MOVEMENT", message);
        }

        // Touch down always returns false, even when a link was hit; later events return true only
        // while pressedSpan is set.
        return result && action != MotionEvent.ACTION_DOWN;
    }
}
