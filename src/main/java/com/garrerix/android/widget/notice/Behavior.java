/*
 * Swipe-to-dismiss behavior for a CoordinatorLayout child that only considers intercepting touches
 * landing inside that child's bounds. Any exception from the hit test or from the superclass is
 * swallowed and reported as not intercepted. The (Context, AttributeSet) constructor is the form
 * CoordinatorLayout uses to create behaviors declared in layout XML.
 */
package com.garrerix.android.widget.notice;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class Behavior<V extends View> extends SwipeDismissBehavior<V> {
    public Behavior(Context context, AttributeSet attributeSet) {
        super();
        Intrinsics.checkNotNullParameter(context, "context");
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout coordinatorLayout, V v, MotionEvent motionEvent) {
        Intrinsics.checkNotNullParameter(coordinatorLayout, "parent");
        Intrinsics.checkNotNullParameter(v, "child");
        Intrinsics.checkNotNullParameter(motionEvent, "event");
        try {
            // Only handle touches that start inside the child.
            if (coordinatorLayout.isPointInChildBounds(v, (int) motionEvent.getX(), (int) motionEvent.getY())) {
                return super.onInterceptTouchEvent(coordinatorLayout, v, motionEvent);
            }
            return false;
        } catch (Exception unused) {
            return false;
        }
    }
}
