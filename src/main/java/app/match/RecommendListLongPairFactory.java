/*
 * Combiner that MatchRecommendFemaleFragment passes to combineLiveData. invoke casts the two
 * arguments to a List and a Long and returns them, in that order, as a kotlin.Pair. Null values
 * pass through.
 */
package app.match;

import java.util.List;

public final class RecommendListLongPairFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final RecommendListLongPairFactory INSTANCE = new RecommendListLongPairFactory();

    public RecommendListLongPairFactory() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        List list = (List) o;
        Long count = (Long) o1;
        return new kotlin.Pair<>(list, count);
    }
}
