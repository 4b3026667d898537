/*
 * Builds 64-bit ids from four fields: time bucket minus epoch, datacenter id, a per-bucket
 * sequence and a random value. The bit widths and shifts come from SnowflakeConfig. nextId is
 * synchronized so the shared lastTimestamp and lastSequence change together. It throws if the
 * clock goes back, and it spins to the next bucket when the sequence wraps.
 */
package app.snowflake;

import android.util.Log;

import app.debug.DebugFlags;

import kotlin.random.Random;

import org.jetbrains.annotations.NotNull;

public final class IdWorker {
	@NotNull
	public final SnowflakeConfig config;
	public final long datacenterId;
	public long lastSequence;
	public long lastTimestamp;

	public IdWorker(long datacenterId, @NotNull SnowflakeConfig config) {
		this.datacenterId = datacenterId;
		this.config = config;
		this.lastTimestamp = -1L;
		// The id must lie in 0 to maxDeviceNo; with 5 device bits that is 0 to 31, and 32 throws.
		if (!(datacenterId <= this.config.maxDeviceNo && datacenterId >= 0L)) {
			String message = String.format("datacenter Id can't be greater than %d or less than 0", this.config.maxDeviceNo);
			throw new IllegalArgumentException(message);
		} else {
			if (DebugFlags.snowflakeLogEnabled) {
				String info = String.format("Timestamp shift %d, Random bits %d, Device number bits %d, sequence bits %d, max random: %d, seq mask: %d", this.config.timestampShift, this.config.randomBits, this.config.deviceNoBits, this.config.sequenceBits, this.config.maxRandom, this.config.maxSequence);
				Log.d("SNOW", info);
			}
		}
	}

	public final synchronized long nextId() {
		long timeStamp = config.currentTimeBucket();
		// random value in [0, maxRandom)
		long randomValue = Random.Default.nextLong(0L, config.maxRandom);
		// Going backwards throws instead of reusing old buckets. SnowflakeGenerator catches this
		// and retries.
		if (timeStamp < lastTimestamp) {
			if (DebugFlags.enabled) {
				String msg = String.format("clock is moving backwards. Rejecting requests until %d.", lastTimestamp);
				Log.e("SNOW", msg, null);
			}

			String error = String.format("Clock moved backwards. Refusing to generate id for %d milliseconds",
					lastTimestamp - timeStamp);
			throw new RuntimeException(error);
		} else {
			if (lastTimestamp == timeStamp) {
				// Within the same bucket the sequence climbs and is masked. With 17 bits, 131071 +
				// 1 wraps to 0, which means the bucket is used up.
				lastSequence = (lastSequence + 1) & config.maxSequence;
				if (lastSequence == 0L) {
					// Block until next timestamp
					timeStamp = config.currentTimeBucket();
					while (timeStamp <= lastTimestamp) {
						timeStamp = config.currentTimeBucket();
					}
				}
			} else {
				// The first id in a new bucket always uses sequence 0.
				lastSequence = 0L;
			}
		}

		lastTimestamp = timeStamp;
		// With default bits the shifts are 32, 27 and 10. Bucket offset 5, datacenter 1, sequence
		// 2 and random 7 give (5<<32)|(1<<27)|(2<<10)|7 = 21609056263.
		return ((timeStamp - config.epoch) << config.timestampShift)
				| (datacenterId << config.deviceNoShift)
				| (lastSequence << config.randomShift)
				| randomValue;
	}
}
