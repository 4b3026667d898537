/*
 * Routes a name-card click to one of two controller callbacks, chosen by kind. Kind 0 calls
 * onUserClick with the controller's context and the message sender. Kind 1 calls onNameCardClick
 * with the sender. Both callbacks are read when the click happens.
 */
package app.chat.session4;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import app.chat.message2.MessageModelBuilder;
import app.message.util.ChatUtilsKt;
import pub.fury.im.domain.entity.EMessage;

public final class MessageUserClick extends Lambda implements Function1<View, Unit> {
    public final int kind;
    /**
     * Cast to ChatMessageController on each click; $message is cast to EMessage the same way.
     */
    public final Object $owner;
    public final Object $message;

    public MessageUserClick(int i, Object obj, Object obj2) {
        super(1);
        this.kind = i;
        this.$owner = obj;
        this.$message = obj2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Unit invoke(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException here, since throw null
                // does so.
                throw null;
            }
            ChatMessageController chatMessageController = (ChatMessageController) this.$owner;
            Function1 function1 = chatMessageController.onNameCardClick;
            if (function1 != null) {
                function1.invoke(ChatUtilsKt.getMessageSendUser((EMessage) this.$message));
            }
            return Unit.INSTANCE;
        }
        // Kind 0 path: the context comes from the controller, so it must be available when the
        // click happens.
        MessageModelBuilder messageModelBuilder = (ChatMessageController) this.$owner;
        Function2 function2 = messageModelBuilder.onUserClick;
        if (function2 != null) {
            function2.invoke(messageModelBuilder.getContext(), ChatUtilsKt.getMessageSendUser((EMessage) this.$message));
        }
        return Unit.INSTANCE;
    }
}
