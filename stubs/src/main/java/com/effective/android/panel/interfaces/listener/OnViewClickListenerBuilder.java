package com.effective.android.panel.interfaces.listener;

import kotlin.jvm.functions.Function1;

/** Stands in for the panel-switch library's OnViewClickListenerBuilder (not served on Maven Central): the page's callback a(view) before a trigger's own tap. */
public final class OnViewClickListenerBuilder {
    public Function1 a;
}
