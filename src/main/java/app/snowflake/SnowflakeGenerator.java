/*
 * Process-wide id source. The lazies chain config into the IdWorker, and a cache of recent ids
 * catches duplicates. nextIdWithRetry asks the worker under the generator's lock, rejects ids the
 * cache already holds, and retries on a duplicate or on any exception until the count runs out.
 * awaitNextId runs that work on Threads.executor and resumes the coroutine with the result.
 */
package app.snowflake;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.LazyKt;
import android.util.Log;

import app.db.coroutine.LruCache;
import app.debug.DebugFlags;
import app.im.client.Threads;

import kotlin.coroutines.SafeContinuation;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SnowflakeGenerator implements CoroutineScope {
	public static final SnowflakeGenerator INSTANCE = new SnowflakeGenerator();
	@NotNull
	public final CoroutineScope scope;
	@NotNull
	public static final Lazy config = LazyKt.lazy(ConfigInitializer.INSTANCE);
	@NotNull
	public static final Lazy worker = LazyKt.lazy(WorkerInitializer.INSTANCE);
	@NotNull
	public static final Lazy recentIds = LazyKt.lazy(CacheInitializer.INSTANCE);

	/**
	 * Counts every nextIdWithRetry call, each retry included.
	 */
	public static final AtomicInteger callCount = new AtomicInteger(0);

	public SnowflakeGenerator() {
		scope = CoroutineScopeKt.CoroutineScope(Threads.context);
	}

	@Nullable
	public final Object awaitNextId(@NotNull Continuation continuation) {
		// getOrThrow returns the id if the executor has already resumed, or otherwise the
		// suspension marker, and NextIdTask then resumes the caller later.
		SafeContinuation cont = new SafeContinuation(IntrinsicsKt.intercepted(continuation));
		Runnable task = new NextIdTask((Continuation) cont);
		Threads.executor.submit(task);
		return cont.getOrThrow();
	}

	@NotNull
	public CoroutineContext getCoroutineContext() {
		return this.scope.getCoroutineContext();
	}

	// IdWorker Tag: SNOW
	// Returns -1 once the retries are used up.
	public final long nextIdWithRetry(int retryCount) {
		// The recursive retries re-enter this monitor, which Java allows because monitors are
		// reentrant.
		synchronized (this) {
			SnowflakeGenerator.callCount.incrementAndGet();
			if (retryCount > 0) {
				try {
					long nextId = ((IdWorker) SnowflakeGenerator.worker.getValue()).nextId();
					// A cache hit means the id was issued recently, so it uses one retry instead
					// of returning a duplicate.
					if (((LruCache) recentIds.getValue()).containsKey(nextId)) {
						return nextIdWithRetry(retryCount - 1);
					}

					((LruCache) recentIds.getValue()).put(nextId, Unit.INSTANCE);
					return nextId;
				} catch (Exception e) {
					if (DebugFlags.snowflakeWarnEnabled) {
						String msg = e.getLocalizedMessage();
						if (msg != null) {
							Log.w("SNOW", msg);
						}
					}

					// An exception, such as the clock moving backwards, also uses up one retry.
					return nextIdWithRetry(retryCount - 1);
				}
			}
		}
		// Reached when retryCount is zero or less, without touching the worker.
		return -1L;
	}
}
