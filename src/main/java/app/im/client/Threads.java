/*
 * Creates the process-wide thread pools and coroutine dispatchers when the class loads. A
 * processor-sized pool is shared by executor and rawDispatcher, and separate single-thread
 * executors sit behind singleDispatcher, ioDispatcher, context and dbDispatcher.
 */
package app.im.client;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class Threads {
    public static final Threads INSTANCE = new Threads();
    public static final ExecutorService executor = Executors.newFixedThreadPool(Runtime.getRuntime().availableProcessors());
    /**
     * Also backs dbDispatcher, so tasks sent to DBExecutor directly and coroutines on dbDispatcher
     * share one thread and run one at a time in submission order.
     */
    public static final ExecutorService DBExecutor = Executors.newSingleThreadExecutor();
    public static final CoroutineDispatcher singleDispatcher;
    public static final CoroutineDispatcher rawDispatcher;
    public static final CoroutineDispatcher ioDispatcher;
    public static final CoroutineDispatcher context;
    public static final CoroutineDispatcher dbDispatcher;

    static {
        // Each single-thread dispatcher gets its own executor, so work on one never waits on
        // another, while work within one runs serially.
        ExecutorService executorServiceNewSingleThreadExecutor = Executors.newSingleThreadExecutor();
        singleDispatcher = ExecutorsKt.from(executorServiceNewSingleThreadExecutor);
        // Shares executor, sized to the processor count, so its work competes with its own tasks.
        rawDispatcher = ExecutorsKt.from(executor);
        ExecutorService executorServiceNewSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
        ioDispatcher = ExecutorsKt.from(executorServiceNewSingleThreadExecutor2);
        ExecutorService executorServiceNewSingleThreadExecutor3 = Executors.newSingleThreadExecutor();
        context = ExecutorsKt.from(executorServiceNewSingleThreadExecutor3);
        dbDispatcher = ExecutorsKt.from(DBExecutor);
    }
}
