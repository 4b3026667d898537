/*
 * Builds the single IdWorker with datacenter id 1 from the shared lazy config; reading config here
 * starts that config lazy if it hasn't run yet.
 */
package app.snowflake;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class WorkerInitializer extends Lambda<IdWorker> implements Function0<IdWorker> {

	public static final WorkerInitializer INSTANCE = new WorkerInitializer();

	public WorkerInitializer() {
		super(0);
	}

	@NotNull
	public final IdWorker invoke() {
		return new IdWorker(1L, (SnowflakeConfig) SnowflakeGenerator.config.getValue());
	}
}
