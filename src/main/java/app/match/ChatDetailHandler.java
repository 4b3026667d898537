/*
 * Launches a SameCitySayHiAction through the owning ChatFragment's launch method for the UserInfo
 * it is invoked with, passing itself as the enclosing callback and a null final argument. The
 * receiver is null-checked before anything starts.
 */
package app.match;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import pub.fury.im.features.user.UserInfo;

public final class ChatDetailHandler extends Lambda implements Function1 {
    public final ChatFragment owner;

    public ChatDetailHandler(ChatFragment chatFragment, Context context) {
        super(1);
        this.owner = chatFragment;
    }

    @Override
    public Object invoke(Object obj) {
        UserInfo userInfo = (UserInfo) obj;
        Intrinsics.checkParameterIsNotNull(userInfo, "$receiver");
        this.owner.launch(new SameCitySayHiAction(this, userInfo, null));
        return Unit.INSTANCE;
    }
}
