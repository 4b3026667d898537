package com.effective.android.panel.interfaces;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stands in for the panel-switch library's content scroll measurer (not served on Maven Central): which view scrolls
 * (d) and by how much for a given panel height (c). Kept for the pages; this host has no keyboard to make room for.
 */
public final class ContentScrollMeasurerBuilder {
    public Function1 scrollDistance;
    public Function0 scrollViewId;

    public void c(Function1 distance) {
        this.scrollDistance = distance;
    }

    public void d(Function0 viewId) {
        this.scrollViewId = viewId;
    }
}
