/*
 * Combiner for ChatUtilsKt.combineLiveData in MatchFragment. It puts the user list first and the
 * count second into a Pair, keeping nulls as given.
 */
package app.match;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZipListAndTimeFunction extends Lambda<Pair<List, Long>> implements Function2<List, Long, Pair<List, Long>> {
	public static final ZipListAndTimeFunction INSTANCE = new ZipListAndTimeFunction();

	public ZipListAndTimeFunction() {
		super(2);
	}

	@Override
	public Pair<List, Long> invoke(List value, Long time) {
		List value1 = value;
		Long time1 = time;

		// Order matters, because the observer reads getFirst as the list and getSecond as the
		// count.
		return new Pair<List, Long>(value1, time1);
	}
}
