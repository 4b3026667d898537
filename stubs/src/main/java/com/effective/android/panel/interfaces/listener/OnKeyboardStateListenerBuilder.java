package com.effective.android.panel.interfaces.listener;

import kotlin.jvm.functions.Function2;

/** Stands in for the panel-switch library's OnKeyboardStateListenerBuilder (not served on Maven Central): the page's callback a(visible, height). */
public final class OnKeyboardStateListenerBuilder {
    public Function2 a;
}
