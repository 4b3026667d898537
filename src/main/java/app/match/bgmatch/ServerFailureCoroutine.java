/*
 * Coroutine body started by ServerFailureLauncher: it takes the launcher's activity navigation
 * host and registers route handlers for "voiceMatch" and "videoMatch", each with
 * StackMode.Inclusive. invokeSuspend does this work when the coroutine is resumed, while invoke
 * repeats the same steps directly instead of going through create, so the two paths must be
 * changed together. The only state kept is the launcher reference, which create passes on to each
 * new instance.
 */
package app.match.bgmatch;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import app.navigation.StackMode;
import app.navigation.NavigationHost;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.garrerix.android.features.match.bgmatch.BgMatchHolder$bindMatchReceivedServerFailureCallBack$1$1", f = "BgMatchHolder.kt", l = {}, m = "invokeSuspend")
public final class ServerFailureCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ServerFailureLauncher activityLauncher;

    @Override
    public final Object invokeSuspend(Object obj) {
        // obj is the value the coroutine was resumed with; it goes through throwOnFailure before
        // any navigation work.
        ChatUtilsKt.throwOnFailure(obj);
        NavigationHost navigationHost = this.activityLauncher.activity.getNavigationHost();
        navigationHost.addRouteHandler("voiceMatch", StackMode.Inclusive);
        navigationHost.addRouteHandler("videoMatch", StackMode.Inclusive);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        ServerFailureLauncher launcher = this.activityLauncher;
        // The context is read and discarded; only the not-null check on the completion above has
        // any effect.
        continuation.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        NavigationHost it = launcher.activity.getNavigationHost();
        it.addRouteHandler("voiceMatch", StackMode.Inclusive);
        it.addRouteHandler("videoMatch", StackMode.Inclusive);
        return Unit.INSTANCE;
    }

    public ServerFailureCoroutine(ServerFailureLauncher serverFailureLauncher, Continuation continuation) {
        super(2, continuation);
        this.activityLauncher = serverFailureLauncher;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // Each start gets a new instance holding the same launcher, so repeated launches share no
        // coroutine state.
        return (Continuation<Unit>) (Continuation) new ServerFailureCoroutine(this.activityLauncher, continuation);
    }
}
