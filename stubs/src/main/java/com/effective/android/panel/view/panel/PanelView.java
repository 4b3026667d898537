package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stands in for the panel-switch library's panel view (not served on Maven Central): a panel of the page's
 * PanelSwitchLayout, shown by a tap on its trigger view, whose id the layout gives in android:labelFor.
 */
public class PanelView extends FrameLayout implements IPanelView {
    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    @Override
    public boolean isTriggerViewCanToggle() {
        return true;
    }

    @Override
    public int getBindingTriggerViewId() {
        return getLabelFor();
    }
}
