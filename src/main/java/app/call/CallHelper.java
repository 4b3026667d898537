/*
 * Tracks call timing in shared static state: elapsedSeconds measures seconds since a call's start,
 * keyed by message id so that a new call resets the start, and refreshDuration records
 * milliseconds since startMillis and, when a current message is set, launches a popup coroutine on
 * a main-dispatcher scope named CallHelper.
 */
package app.call;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineName;
import kotlinx.coroutines.CoroutineScope;

import java.util.concurrent.atomic.AtomicLong;

import pub.fury.im.domain.entity.EMessage;

/**
 * 用于计算通话时间.
 */
public final class CallHelper {

    public static final CallHelper instance = new CallHelper();

    public static AtomicLong startSeconds = new AtomicLong(0);

    public static long callId;

    public static EMessage currentMessage;
    public static long startMillis;
    public static long durationMillis;

    public static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher.plus(new CoroutineName("CallHelper")));

    /**
     * [startedSeconds]真正通话开始的时间, 秒.
     * */
    public final int elapsedSeconds(long messageId,long startedSeconds) {
        // A different message id means a new call, so the stored start is replaced rather than
        // reused.
        if (CallHelper.callId != messageId) {
            CallHelper.callId = messageId;
            startSeconds.set(startedSeconds);
        }
        // The given start is also adopted while no positive start is stored, for example while the
        // start is still the initial zero.
        if (startSeconds.get() <= 0) {
            startSeconds.set(startedSeconds);
        }
        // Example: a start of 1000 s and a clock of 1065000 ms give 1065 - 1000 = 65 seconds.
        return (int) ((System.currentTimeMillis() / 1000) - startSeconds.get());
    }

    public final void refreshDuration() {
        if (currentMessage == null) {
            return;
        }
        // If startMillis was never set it is zero, so the duration equals the current epoch time.
        durationMillis = System.currentTimeMillis() - startMillis;
        EMessage it = CallHelper.currentMessage;
        if (it != null) {
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CallPopupCoroutine(it, null));
        }
    }
}
