/*
 * Callback set as TopicAdapter.onTopicSelected: it casts the tapped item to String and passes it
 * to QuickReplySheet.postTopic on the stored sheet, which returns it to the page that opened the
 * sheet.
 */
package app.exchange.dialog;

import java.util.List;

import kotlin.Unit;

public final class QuickReplyTopicCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final QuickReplySheet sheet;

    @Override
    public Object invoke(Object receiver) {
        // A non-String argument throws ClassCastException before anything is posted.
        String topic = (String) receiver;
        QuickReplySheet.postTopic(sheet, topic);
        return Unit.INSTANCE;
    }

    public QuickReplyTopicCallback(QuickReplySheet sheet, List topics) {
        super(1);
        this.sheet = sheet;
    }
}
