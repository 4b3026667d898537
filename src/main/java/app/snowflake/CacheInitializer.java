/*
 * Supplies the LruCache that SnowflakeGenerator.recentIds builds lazily on first use; the
 * generator uses it to spot ids it has issued recently.
 */
package app.snowflake;

import app.db.coroutine.LruCache;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class CacheInitializer extends Lambda implements Function0 {

	public static final CacheInitializer INSTANCE = new CacheInitializer();

	public CacheInitializer() {
		super(0);
	}

	@NotNull
	public final LruCache invoke() {
		return new LruCache(10000, false, 0, 4);
	}
}
