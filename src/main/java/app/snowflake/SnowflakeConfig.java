/*
 * Holds the bit layout of snowflake ids: the sequence, device and random widths plus an epoch.
 * From these it derives each field's shift and maximum. The five-argument constructor uses a
 * defaults mask, Kotlin style. currentTimeBucket gives the time unit that IdWorker subtracts the
 * epoch from.
 */
package app.snowflake;

public final class SnowflakeConfig {
	public final int sequenceBits;
	public final int deviceNoBits;
	public final int randomBits;
	public final long epoch;
	public final int timestampShift;
	public final int deviceNoShift;
	public final int randomShift;
	public final long maxDeviceNo;
	public final long maxSequence;
	public final long maxRandom;

	private SnowflakeConfig(int sequenceBits, int deviceNoBits, int randomBits, long epoch) {
		this.sequenceBits = sequenceBits;
		this.deviceNoBits = deviceNoBits;
		this.randomBits = randomBits;
		this.epoch = epoch;

		// Fields stack from the low bits: random first, then sequence, then device, then time.
		// With 17, 5 and 10 bits the shifts are 10, 27 and 32.
		this.randomShift = this.randomBits;
		this.deviceNoShift = this.randomShift + this.sequenceBits;
		this.timestampShift = this.deviceNoShift + this.deviceNoBits;
		// ~ 取反，全是1
		// 左移n。右边补n个零
		this.maxDeviceNo = ~(-1L << this.deviceNoBits);
		// Each maximum is a mask of its width, for example 5 bits gives 31, 10 gives 1023 and 17
		// gives 131071.
		this.maxRandom = ~(-1L << this.randomBits);
		this.maxSequence = ~(-1L << this.sequenceBits);
	}

	public SnowflakeConfig() {
		this(0, 0, 0, 0L, 15);
	}

	/**
	 * Each set bit of {@code defaults} replaces the matching argument with its default value.
	 */
	public SnowflakeConfig(int sequenceBits, int deviceNoBits, int randomBits, long epoch, int defaults) {
		// Bit 1 selects 17 sequence bits, 2 selects 5 device bits, 4 selects 10 random bits and 8
		// selects the default epoch, so 15 selects all four.
		this(
				(defaults & 1) != 0 ? 17 : sequenceBits,
				(defaults & 2) != 0 ? 5 : deviceNoBits,
				(defaults & 4) != 0 ? 10 : randomBits,
				(defaults & 8) != 0 ? 1544357931L : epoch
		);
	}

	public final long currentTimeBucket() {
		// Shifting by 10 counts time in 1024-millisecond buckets, so epoch must be in the same
		// units.
		return System.currentTimeMillis() >> 10;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder("BitsConfig(sequence=");
		sb.append(this.sequenceBits).append(", deviceNo=").append(this.deviceNoBits);
		sb.append(", random=").append(this.randomBits).append(", epoch=");
		sb.append(this.epoch).append(')');
		return sb.toString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof SnowflakeConfig)) return false;
		SnowflakeConfig config = (SnowflakeConfig) o;
		// Derived shifts and masks are left out because they follow from these four fields.
		return sequenceBits == config.sequenceBits &&
				deviceNoBits == config.deviceNoBits &&
				randomBits == config.randomBits &&
				epoch == config.epoch;
	}

	@Override
	public int hashCode() {
		int result = sequenceBits;
		result = 31 * result + deviceNoBits;
		result = 31 * result + randomBits;
		result = 31 * result + Long.hashCode(epoch);
		return result;
	}
}
