/*
 * Shared supplier that returns the resource id of the message container view, boxed as an Integer.
 */
package app.chat.session2;

import com.garrerix.android.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MessageContainerGetter extends Lambda implements Function0 {
    public static final MessageContainerGetter INSTANCE = new MessageContainerGetter();

    public MessageContainerGetter() {
        super(0);
    }

    @Override
    public Object invoke() {
        return R.id.messageContainer;
    }
}
