/*
 * Accessibility delegate that drops a view's accessibility output. Sending events does nothing,
 * population and node info are left empty, and dispatchPopulateAccessibilityEvent returns true so
 * the event counts as handled. onRequestSendAccessibilityEvent returns true, which lets events
 * requested by children continue upward.
 */
package app.home;

import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

public final class NoAccessibilityDelegate extends View.AccessibilityDelegate {
    @Override
    public void sendAccessibilityEvent(View host, int eventType) {
    }

    @Override
    public void sendAccessibilityEventUnchecked(View host, AccessibilityEvent event) {
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
        return true;
    }

    @Override
    public void onPopulateAccessibilityEvent(View host, AccessibilityEvent event) {
    }

    @Override
    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
    }

    @Override
    public boolean onRequestSendAccessibilityEvent(ViewGroup host, View child, AccessibilityEvent event) {
        return true;
    }
}
