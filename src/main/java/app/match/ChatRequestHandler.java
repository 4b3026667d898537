/*
 * Starts a SameCityFollowAction for the UserInfo it receives through ChatUtilsKt.launchTask,
 * scoped to the owning ChatFragment. The same user is passed as both of the action's data
 * arguments.
 */
package app.match;

import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import android.content.Context;

import app.message.util.ChatUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class ChatRequestHandler extends Lambda implements Function1 {
    public final ChatFragment owner;

    public ChatRequestHandler(ChatFragment chatFragment, Context context) {
        super(1);
        this.owner = chatFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        // Launch settings are an empty coroutine context, the default start mode and a 0L
        // argument, the same as the other launchTask handlers in this package.
        ChatUtilsKt.launchTask(this.owner, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, 0L, new SameCityFollowAction(this, userInfo, userInfo, null));
        return Unit.INSTANCE;
    }
}
