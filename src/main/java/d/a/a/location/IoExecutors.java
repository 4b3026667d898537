/*
 * One fixed pool of five threads, created when the class loads and shared across the process; IO
 * and getIoExecutor both return that same pool.
 */
package d.a.a.location;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.jvm.internal.Intrinsics;

public final class IoExecutors {
    public static final IoExecutors instance = null;
    /**
     * Tasks beyond five running at once wait in the pool's queue.
     */
    public static final ExecutorService ioExecutor = Executors.newFixedThreadPool(5);
    /** The callers' name of the pool. */
    public static final ExecutorService IO = ioExecutor;

    public static final ExecutorService getIoExecutor() {
        ExecutorService executor = ioExecutor;
        Intrinsics.checkNotNullExpressionValue(executor, "IO");
        return executor;
    }
}
