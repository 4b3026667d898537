/*
 * A coroutine body that reacts to a failure from refreshing session details. For a
 * ChatInvalidFailure it shows the failure message as a tip and, 1000 ms later, asks the session's
 * router to attach a fragment. Any other failure, or a null one, passes through with no effect.
 * invoke builds a fresh job through create, which stores the failure in result, and runs
 * invokeSuspend on that copy rather than on this instance.
 */
package app.chat.session2;

import kotlin.ResultKt;
import app.message.util.ChatUtilsKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import pub.fury.im.imsdk.impl.ChatInvalidFailure;
import pub.fury.lib.meta.Failure;

@DebugMetadata(
    c = "pub.fury.im.features.conversation.session.clean.AbsChatSession$refreshSessionDetail$1",
    f = "AbsChatSession.kt", l = {}, m = "invokeSuspend"
)
public final class RefreshSessionDetailJob extends SuspendLambda implements Function2<Object, Object, Object> {


    // Holds the value given to create, which invokeSuspend reads back as the Failure.
    public Object result;
    public final AbsChatSession session;

    @Override
    public final Object invokeSuspend(Object value) {
        // The resume value, always Unit.INSTANCE when started through invoke, is handed to
        // ChatUtilsKt.throwOnFailure before the failure is inspected.
        ChatUtilsKt.throwOnFailure(value);
        Failure failure = (Failure) this.result;
        if (failure instanceof ChatInvalidFailure) {
            ChatUtilsKt.showTip(failure.getMessage(), false);
            // The delayed action runs 1000 ms after the tip is shown. ShowFragmentAction is an
            // inner class and reads this job's session field.
            session.postDelayed(1000L, new ShowFragmentAction());
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object failure, Object completion) {
        // Each invoke works on a new job, so concurrent calls do not share the result field.
        return ((RefreshSessionDetailJob) (Continuation) this.create(failure, (Continuation) completion))
            .invokeSuspend(Unit.INSTANCE);
    }

    public RefreshSessionDetailJob(AbsChatSession session, Continuation completion) {
        super(2, completion);
        this.session = session;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        RefreshSessionDetailJob job = new RefreshSessionDetailJob(this.session, completion);
        job.result = value;
        return (Continuation<Unit>) (Continuation) job;
    }


    final class ShowFragmentAction extends Lambda implements Function0 {

        @Override
        public Object invoke() {
            // routerOf is a static lookup on AbsChatSession, and attachFragment receives the
            // session and null.
            AbsChatSession.routerOf(session).attachFragment(session, null);
            return Unit.INSTANCE;
        }

        ShowFragmentAction() {
            super(0);
        }
    }
}
