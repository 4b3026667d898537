/*
 * Coroutine body that sends the user page's navigation host to the "profile" destination. It keeps
 * the page it was built with and never suspends, so it completes as soon as it runs.
 */
package app.profile.edit;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.garrerix.android.features.me.MyUserPage$pushEditAndRefresh$1", f = "MyUserPage.kt", l = {}, m = "invokeSuspend")
public final class RefreshProfileSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MyUserPage page;

    public RefreshProfileSuspend(MyUserPage myUserPage, Continuation continuation) {
        super(2, continuation);
        this.page = myUserPage;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        Intrinsics.checkNotNullParameter(continuation, "completion");
        // create copies the page into a new instance bound to the given completion; that new
        // instance is the one whose invokeSuspend a launch runs.
        RefreshProfileSuspend refreshProfileSuspend = new RefreshProfileSuspend(this.page, continuation);
        return (Continuation) refreshProfileSuspend;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke navigates directly instead of going through create and invokeSuspend, so the two
        // bodies have to stay in step.
        Continuation<? super Unit> continuation = (Continuation) obj2;
        Intrinsics.checkNotNullParameter(continuation, "completion");
        continuation.getContext();
        ChatUtilsKt.throwOnFailure(Unit.INSTANCE);
        this.page.getNavigationHost().navigate("profile", null, null, null);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ChatUtilsKt.throwOnFailure(obj);
        this.page.getNavigationHost().navigate("profile", null, null, null);
        return Unit.INSTANCE;
    }
}
