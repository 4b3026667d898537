/*
 * Suspend lambda run when mob authentication finishes. create stores the AuthResp argument in
 * authValue, and invokeSuspend only writes a debug log line before returning Unit. invoke combines
 * the two steps and runs the body at once.
 */
package app.login;

import app.message.util.ChatUtilsKt;
import kotlin.ResultKt;
import app.debug.DebugFlags;
import android.util.Log;


import chat.util.ops.MessageUtils;


import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import pub.fury.im.features.user.AuthResp;

@DebugMetadata(c = "com.garrerix.android.features.login.UtilsKt$mobAuthQuick$4",
     f = "Utils.kt",
     l = {},
     m = "invokeSuspend")
public final class MobAuthDoneCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set only by create; invokeSuspend casts it to AuthResp and reads its sid, so it must be
    // non-null.
    public Object authValue;

    @Override
    public final Object invokeSuspend(Object result) {
        ChatUtilsKt.throwOnFailure(result);
        AuthResp resp = (AuthResp) authValue;
        // Logging happens only when DebugFlags.debug is on. The line reads "on mob auth done: sid
        // == ***" when a sid exists and ends in "null" otherwise.
        if (DebugFlags.debug) {
            // the session id itself is not written to the log
            String message = MessageUtils.newBuilderFromString("on mob auth done: sid == ")
                    .append(resp.sid != null ? "***" : "null").toString();
            if (message != null) {
                Log.i("AUTH", message.toString());
            }
        }

        return Unit.INSTANCE;

    }

    public MobAuthDoneCoroutine(Continuation p2) {
        super(2, p2);
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(completion, "completion");
        MobAuthDoneCoroutine coroutine = new MobAuthDoneCoroutine(completion);
        coroutine.authValue = value;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invoke(Object value, Object p2) {
        // Each invoke makes a new instance through create, so separate calls do not share
        // authValue.
        return (
                (MobAuthDoneCoroutine) (Continuation) this.create(value, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }
}
