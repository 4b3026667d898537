package com.effective.android.panel.interfaces.listener;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function6;

/**
 * Stands in for the panel-switch library's panel change listener (not served on Maven Central): a the keyboard shows,
 * b no panel shows, c a panel (IPanelView) shows, d a panel's size changed (panel, portrait, old w, old h, w, h).
 */
public final class OnPanelChangeListenerBuilder {
    public Function0 a;
    public Function0 b;
    public Function1 c;
    public Function6 d;

    /** Sets [a] (the keyboard shows). */
    public void e(Function0 onKeyboard) {
        a = onKeyboard;
    }

    /** Sets [c] (a panel shows). */
    public void d(Function1 onPanel) {
        c = onPanel;
    }
}
