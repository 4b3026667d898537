/*
 * Click callback that passes the clicked view and the captured message to the controller's
 * onMessageFlagClick handler, and returns that handler's Boolean as its own result.
 */
package app.chat.session4;

import android.view.View;

import pb.Session;

import pub.fury.im.domain.entity.EMessage;

public final class MessageFlagHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ChatMessageController holder;
    public final EMessage message;

    @Override
    public Object invoke(Object o) {
        View view = (View) o;
        kotlin.jvm.functions.Function2 onMessageFlagClick = holder.onMessageFlagClick;
        Boolean result;
        if (onMessageFlagClick != null) {
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(view, "it");
            result = (Boolean) onMessageFlagClick.invoke(view, message);
        } else {
            // With no handler set the result is null rather than false, so callers see null and
            // must treat it as its own case.
            result = null;
        }
        return result;
    }

    public MessageFlagHandler(Session.Chat2CT_RedPacket packet, boolean flag, ChatMessageController holder, EMessage message) {
        super(1);
        this.holder = holder;
        this.message = message;
    }
}
