/*
 * Click action for one span built by TextFormatUtils.buildClickableSpans$default. It remembers the
 * span's position in the input list and its TextSpanModel, and on invoke passes both to the
 * optional callback.
 */
package app.common;

import android.text.SpannableStringBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class SpanClickAction extends Lambda implements Function0 {
    public final Function2 $callback;
    public final int $index;
    public final TextSpanModel $pair;

    @Override
    public Object invoke() {
        Function2 function2 = this.$callback;
        if (!(function2 == null || function2.invoke(Integer.valueOf(this.$index), this.$pair) == null)) {
        }
        return Unit.INSTANCE;
    }

    /**
     * The builder, list, text and both flags are accepted but not stored; only the index, the
     * model and the callback are kept.
     */
    public SpanClickAction(int i, TextSpanModel textSpanModel, SpannableStringBuilder spannableStringBuilder, List list, String str, boolean z, boolean z2, Function2 function2) {
        super(0);
        this.$index = i;
        this.$pair = textSpanModel;
        this.$callback = function2;
    }
}
