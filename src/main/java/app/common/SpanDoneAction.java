/*
 * Click action for the single span made by TextFormatUtils.buildColorSpan$default. invoke runs the
 * optional onTap callback; the constructor keeps only that callback and drops the colour, flags
 * and range.
 */
package app.common;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SpanDoneAction extends Lambda implements Function0 {
    public final Function0 $onTap;

    @Override
    public Object invoke() {
        Function0 function0 = this.$onTap;
        if (!(function0 == null || function0.invoke() == null)) {
        }
        return Unit.INSTANCE;
    }

    public SpanDoneAction(int i, boolean z, boolean z2, Function0 function0, int i2, int i3) {
        super(0);
        this.$onTap = function0;
    }
}
