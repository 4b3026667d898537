/*
 * Click handler for a message view that forwards the page's context and the captured message to
 * the page's onMessageClick callback.
 */
package app.chat.session4;

import android.view.View;

import pub.fury.im.domain.entity.EMessage;

public final class MessageAction1 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.functions.Function2 callback = page.onMessageClick;
        // With no callback registered the click is ignored; the handler returns Unit either way.
        if (callback != null) {
            kotlin.Unit result = (kotlin.Unit) callback.invoke(page.getContext(), message);
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageAction1(boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        page = mediaMessageController;
        message = msg;
    }
}
