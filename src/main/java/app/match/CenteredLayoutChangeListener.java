/*
 * Positions a floating target view just below an anchor view each time the anchor's layout
 * changes. It centers the target horizontally on the anchor and keeps its right edge on screen.
 * The position is applied through setX/setY and also as top-left margins. The target is added to
 * parentGroup the first time and has its layout params replaced after that.
 */
package app.match;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;

import app.util.AppUtils;

public final class CenteredLayoutChangeListener implements View.OnLayoutChangeListener {
    public final int targetWidth;
    public final View targetView;
    public final ViewGroup parentGroup;

    public CenteredLayoutChangeListener(int targetWidth, View view, ViewGroup viewGroup) {
        this.targetWidth = targetWidth;
        this.targetView = view;
        this.parentGroup = viewGroup;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4,
                                     int i5, int i6, int i7, int i8) {
        // The parameters are the anchor's new left, top, right and bottom, followed by its old
        // bounds, which this code does not read, so width is the anchor's new width.
        int width = i3 - i;
        int height;
        ViewParent parent = view.getParent();
        if (!(parent instanceof ViewGroup)) {
            parent = null;
        }
        ViewGroup viewGroup = (ViewGroup) parent;
        if (viewGroup != null) {
            // The vertical offset is the anchor's bottom, shifted by its parent's top when the
            // parent is a ViewGroup.
            height = viewGroup.getTop() + i4;
        } else {
            height = i4;
        }
        // Center the target over the anchor, then pull it back inside the right edge of the screen.
        int width2 = (((width - targetWidth) / 2) + i);
        View view2 = targetView;
        // Example: an anchor spanning 100 to 300 with targetWidth 120 gives x 140 and a right edge
        // of 260; on a 250-pixel screen, x drops by 10 to 130.
        int width3 = (targetWidth + width2);
        int screenWidth = AppUtils.getScreenWidth();
        if (width3 > screenWidth) {
            width2 -= (width3 - screenWidth);
        }
        view2.setX((float) width2);
        View view3 = targetView;
        view3.setY((float) height);
        // Wrap-content size with top-left gravity (51), so the margins alone decide where the view
        // sits.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-2, -2);
        layoutParams.topMargin = height;
        layoutParams.leftMargin = width2;
        layoutParams.gravity = 51;
        if (parentGroup.indexOfChild(view2) != -1) {
            view2.setLayoutParams(layoutParams);
        } else {
            parentGroup.addView(targetView, layoutParams);
        }
    }
}
