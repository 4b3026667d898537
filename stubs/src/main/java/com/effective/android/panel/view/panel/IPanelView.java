package com.effective.android.panel.view.panel;

/**
 * Stands in for PanelSwitchHelper's panel view contract (com.effective.android:panelSwitchHelper, not served on
 * Maven Central): the members the gift panel implements. Nothing here switches panels.
 */
public interface IPanelView {
    boolean isShowing();

    boolean isTriggerViewCanToggle();

    int getBindingTriggerViewId();
}
