/*
 * Handles throwables that escape Glide's executor threads. An OutOfMemoryError launches a
 * coroutine on the main dispatcher that clears Glide's memory caches; any other throwable is
 * ignored. The handler keeps the context given at construction, and the inner ClearMemoryTask
 * reads it through the outer instance to look up the Glide singleton. In ClearMemoryTask, create
 * builds a fresh task for a completion, invoke creates one and runs it, and invokeSuspend does the
 * work.
 */
package app.common;

import app.message.util.ChatUtilsKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;
import kotlin.ResultKt;
import android.content.Context;


import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.executor.GlideExecutor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.GlobalScope;

public final class UnhandledThrowableHandler implements GlideExecutor.UncaughtThrowableStrategy {
    public final Context appContext;

    public UnhandledThrowableHandler(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.appContext = context;
    }

    @Override
    public void handle(Throwable throwable) {
        if (throwable instanceof OutOfMemoryError) {
            // Glide's clearMemory must run on the main thread, so the work is dispatched to Main
            // instead of running on the executor thread that failed.
            BuildersKt.launch(GlobalScope.INSTANCE, kotlinx.coroutines.Dispatchers.getMain(), CoroutineStart.DEFAULT, new ClearMemoryTask(null));
        }
    }

    // Clears Glide's memory caches after an out-of-memory error
    @DebugMetadata(c = "com.garrerix.android.core.UnhandledThrowable$handle$1", f = "TitanGlide.kt", l = {}, m = "invokeSuspend")
    public final class ClearMemoryTask extends SuspendLambda implements Function2<Object, Object, Object> {
        public ClearMemoryTask(Continuation continuation) {
            super(2, continuation);
        }

        @Override
        public final Continuation<Unit> create(Object value, Continuation<?> completion) {
            Intrinsics.checkNotNullParameter(completion, "completion");
            return (Continuation<Unit>) (Continuation) new ClearMemoryTask(completion);
        }

        @Override
        public final Object invoke(Object scope, Object continuation) {
            return ((ClearMemoryTask) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object result) {
            ChatUtilsKt.throwOnFailure(result);
            Glide glide = Glide.get(UnhandledThrowableHandler.this.appContext);
            if (glide == null) {
                throw null;
            }
            // Evicts the memory cache and the bitmap pool, freeing heap after the failed
            // allocation.
            glide.clearMemory();
            return Unit.INSTANCE;
        }
    }
}
