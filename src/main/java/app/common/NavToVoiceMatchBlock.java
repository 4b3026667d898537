/*
 * Suspend block that sends a NavigationHost to the "voiceMatch" route with no extra arguments and
 * completes at once. invoke handles a direct call with a completion continuation, and
 * invokeSuspend handles a resume; both navigate the same way.
 */
package app.common;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import app.navigation.NavigationHost;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/* compiled from: RouterNavUtils.kt */
public final class NavToVoiceMatchBlock extends SuspendLambda implements Function1<Object, Object> {
    public final NavigationHost $matchItem;

    public NavToVoiceMatchBlock(NavigationHost navigationHost, Continuation continuation) {
        super(1, continuation);
        this.$matchItem = navigationHost;
    }

    // Runs the block body directly instead of creating a new instance
    @Override
    public final Object invoke(Object obj) {
        Continuation continuation = (Continuation) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(continuation, "completion");
        NavigationHost navigationHost = this.$matchItem;
        // The context is read and dropped; because nothing suspends, Unit is returned straight to
        // the caller.
        continuation.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        navigationHost.navigate("voiceMatch", null, null, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        this.$matchItem.navigate("voiceMatch", null, null, null);
        return Unit.INSTANCE;
    }
}
