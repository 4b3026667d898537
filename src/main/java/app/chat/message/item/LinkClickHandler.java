/*
 * One-argument Kotlin function used as a link tap callback: it casts the argument to String and
 * passes it to the model's messageClickListener, read at tap time. It skips a null listener and
 * returns Unit.
 */
package app.chat.message.item;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class LinkClickHandler extends Lambda implements Function1 {
    public final BaseTextMessageModel model;

    @Override
    public Object invoke(Object link) {
        String it = (String)link;
        Function1 listener = this.model.messageClickListener;
        if (listener != null) {
            listener.invoke(it);
        }

        return Unit.INSTANCE;
    }

    public LinkClickHandler(BaseTextMessageModel model, int textColor) {
        super(1);
        this.model = model;
    }
}
