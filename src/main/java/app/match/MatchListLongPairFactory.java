/*
 * Combiner that MatchFragment2 passes to combineLiveData. invoke casts its two arguments to a List
 * and a Long and wraps them, in that order, in a kotlin.Pair. Either one may be null.
 */
package app.match;

import java.util.List;

public final class MatchListLongPairFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final MatchListLongPairFactory INSTANCE = new MatchListLongPairFactory();

    public MatchListLongPairFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        List list = (List) o;
        Long count = (Long) o1;
        return new kotlin.Pair<>(list, count);
    }
}
