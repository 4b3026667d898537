/*
 * View callback that hands the builder's context and the captured message's user to the builder's
 * onAvatarClick, then returns Unit. The handler is fetched at each call, and when it is null the
 * callback does nothing. The clicked view is not forwarded.
 */
package app.chat.message3;

import android.content.Context;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import pb.Conversation;
import pb.User;

public final class UserInfoAction extends Lambda implements Function1<View, Unit> {
    public final MessageModelBuilder this$0;
    public final Conversation.ChatMessage $message$inlined;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        MessageModelBuilder messageModelBuilder = this.this$0;
        Function2<Context, User.UserInfo, Unit> function2 = messageModelBuilder.onAvatarClick;
        if (function2 != null) {
            Context context = messageModelBuilder.getContext();
            User.UserInfo user = this.$message$inlined.getUser();
            // A null user from getUser() makes this check throw before the handler is called.
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            Unit unit = function2.invoke(context, user);
        }
        return Unit.INSTANCE;
    }

    public UserInfoAction(boolean z, MessageModelBuilder messageModelBuilder, Conversation.ChatMessage chatMessage) {
        super(1);
        this.this$0 = messageModelBuilder;
        this.$message$inlined = chatMessage;
    }
}
