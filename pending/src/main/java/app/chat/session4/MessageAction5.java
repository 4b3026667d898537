/*
 * Click handler that passes the clicked View itself, not a Context, plus the captured message to
 * the page's onMessageViewClick callback.
 */
package app.chat.session4;

import android.view.View;

import pub.fury.im.domain.entity.EMessage;

public final class MessageAction5 extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController page;

    public final EMessage message;

    @Override
    public Object invoke(Object obj) {
        View view = (View) obj;
        kotlin.jvm.functions.Function2 callback = page.onMessageViewClick;
        if (callback != null) {
            // This non-null check on the View runs only when a callback is set. A null view
            // therefore throws here, but passes without error when no callback is registered.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            kotlin.Unit result = (kotlin.Unit) callback.invoke(view, message);
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageAction5(boolean flag, ChatMessageController mediaMessageController, EMessage msg) {
        super(1);
        page = mediaMessageController;
        message = msg;
    }
}
