/*
 * Posted by LinkedSpannableTextView; when run, asks the owner's parent to perform a long click.
 */
package com.garrerix.android.widget.span;

import android.view.View;
import android.view.ViewParent;

public final class LongClickRunnable implements Runnable {
    /**
     * Fixed at construction; the parent is looked up only when run.
     */
    public final LinkedSpannableTextView owner;

    public LongClickRunnable(LinkedSpannableTextView linkedSpannableTextView) {
        this.owner = linkedSpannableTextView;
    }

    @Override
    public final void run() {
        ViewParent parent = owner.getParent();
        // A parent that is not a View, or no parent, leaves nothing to do.
        if (!(parent instanceof View)) {
            parent = null;
        }
        View parentView = (View)parent;
        if (parentView != null) {
            parentView.performLongClick();
        }
    }
}
