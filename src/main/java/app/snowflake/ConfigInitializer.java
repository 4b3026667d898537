/*
 * Supplies the SnowflakeConfig held lazily in SnowflakeGenerator.config.
 */
package app.snowflake;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class ConfigInitializer extends Lambda<SnowflakeConfig> implements Function0<SnowflakeConfig> {

	public static final ConfigInitializer INSTANCE = new ConfigInitializer();

	public ConfigInitializer() {
		super(0);
	}

	@NotNull
	public final SnowflakeConfig invoke() {
		// Defaults 15 sets all four bits, so every zero argument is replaced by its default.
		return new SnowflakeConfig(0, 0, 0, 0L, 15);
	}
}
