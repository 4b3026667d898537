/*
 * A no-argument action that passes the string it was built with to the given one-argument
 * listener. Only the text and the listener are kept from the constructor arguments.
 */
package app.chat.message3;

import android.text.SpannableStringBuilder;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TextSpanActionHandler extends Lambda implements Function0 {
    public final String text;
    public final Function1 listener;

    public TextSpanActionHandler(String text, SpannableStringBuilder spannable, List list, String source, int index, Function1 listener) {
        super(0);
        this.text = text;
        this.listener = listener;
    }

    @Override
    public Object invoke() {
        // There is no null check on the listener, so a null listener throws here.
        this.listener.invoke(this.text);
        return Unit.INSTANCE;
    }
}
