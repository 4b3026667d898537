package com.effective.android.panel.interfaces.listener;

import kotlin.jvm.functions.Function2;

/** Stands in for the panel-switch library's OnEditFocusChangeListenerBuilder (not served on Maven Central): the page's callback a(view, hasFocus). */
public final class OnEditFocusChangeListenerBuilder {
    public Function2 a;
}
