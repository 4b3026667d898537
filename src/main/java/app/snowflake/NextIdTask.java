/*
 * Executor job that computes an id with up to 100 tries and resumes the suspended caller of
 * awaitNextId with it, or with -1.
 */
package app.snowflake;

import kotlin.coroutines.Continuation;

public final class NextIdTask implements Runnable {

		@Override
		public final void run() {
			continuation.resumeWith(SnowflakeGenerator.INSTANCE.nextIdWithRetry(100));
		}

		public NextIdTask(final Continuation continuation) {
			this.continuation = continuation;
		}

		public final Continuation continuation;
	}
