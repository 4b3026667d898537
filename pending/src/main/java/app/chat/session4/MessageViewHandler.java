/*
 * Click callback that hands the clicked view and the captured message to the controller's
 * onContentClick handler when one is set, and always returns Unit.
 */
package app.chat.session4;

import android.view.View;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class MessageViewHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController holder;
    public final EMessage message;

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.functions.Function2 onContentClick = holder.onContentClick;
        if (onContentClick != null) {
            // A null view fails this check before the handler is called, so the handler never
            // receives null.
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            kotlin.Unit unit = (kotlin.Unit) onContentClick.invoke(view, message);
        }
        return kotlin.Unit.INSTANCE;
    }

    public MessageViewHandler(Session.Chat2CT_RedPacket packet, boolean flag, ChatMessageController holder, EMessage message) {
        super(1);
        this.holder = holder;
        this.message = message;
    }
}
