/*
 * The touch callback is optional and is set from outside; nothing runs until it is assigned.
 */
package pub.fury.im.features.conversation.session.message;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * FrameLayout that runs the touch action for every touch event passing through
 * onInterceptTouchEvent, without intercepting the event itself.
 */
public class TouchObFrameLayout extends FrameLayout {

    /**
     * A null value means touches pass through with no action.
     */
    public Function0<Unit> touchAction;

    public TouchObFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final Function0<Unit> getTouchAction() {
        return touchAction;
    }

    public final void setTouchAction(Function0<Unit> action) {
        this.touchAction = action;
    }

    @Override public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Android stops calling this for the rest of a gesture once a child requests
        // disallow-intercept, so the action may see only that gesture's first events.
        Function0<Unit> tmp = touchAction;
        if(tmp != null) {
            Unit invoke = tmp.invoke();
        }
        return super.onInterceptTouchEvent(ev);
    }
}
