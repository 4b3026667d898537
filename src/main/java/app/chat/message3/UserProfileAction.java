/*
 * View callback that, on each call, reads the builder's onAvatarClick and, when it is set, invokes
 * it with the builder's context and the captured message's user, then returns Unit. The clicked
 * view plays no part in the result.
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

public final class UserProfileAction extends Lambda implements Function1<View, Unit> {
    public final MessageModelBuilder this$0;
    public final Conversation.ChatMessage $message$inlined;

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(View view) {
        MessageModelBuilder messageModelBuilder = this.this$0;
        Function2<Context, User.UserInfo, Unit> function2 = messageModelBuilder.onAvatarClick;
        if (function2 != null) {
            Context context = messageModelBuilder.getContext();
            User.UserInfo user = this.$message$inlined.getUser();
            // A null user from getUser() makes this check throw, so the handler never sees null.
            Intrinsics.checkNotNullExpressionValue(user, "message.user");
            Unit unit = function2.invoke(context, user);
        }
        return Unit.INSTANCE;
    }

    public UserProfileAction(boolean z, MessageModelBuilder messageModelBuilder, Conversation.ChatMessage chatMessage) {
        super(1);
        this.this$0 = messageModelBuilder;
        this.$message$inlined = chatMessage;
    }
}
