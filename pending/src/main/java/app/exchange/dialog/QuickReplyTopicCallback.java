package app.exchange.dialog;

import java.util.List;

import h0.m;

/**
 * Passes each selected topic string to the sheet, which posts it on the event bus.
 */
public final class QuickReplyTopicCallback extends h0.t.d.l implements h0.t.c.l {
    public final QuickReplySheet sheet;

    @Override
    public Object i(Object receiver) {
        String topic = (String) receiver;
        QuickReplySheet.postTopic(sheet, topic);
        return m.a;
    }

    public QuickReplyTopicCallback(QuickReplySheet sheet, List topics) {
        super(1);
        this.sheet = sheet;
    }
}
