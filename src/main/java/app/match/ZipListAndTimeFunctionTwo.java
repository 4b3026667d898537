/*
 * Combiner for ChatUtilsKt.combineLiveData in ChatFragment. It pairs the user list with the unread
 * count, list first, and keeps nulls as given.
 */
package app.match;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ZipListAndTimeFunctionTwo extends Lambda<Pair<List, Long>> implements Function2<List, Long, Pair<List, Long>> {
	public static final ZipListAndTimeFunctionTwo INSTANCE = new ZipListAndTimeFunctionTwo();

	public ZipListAndTimeFunctionTwo() {
		super(2);
	}

	@Override
	public Pair<List, Long> invoke(List value, Long unreadCount) {
		List users = value;
		Long count = unreadCount;

		// The observer reads getFirst as the list and getSecond as the count, so the order must
		// stay.
		return new Pair<List, Long>(users, count);
	}
}
