/*
 * Joins a LikeData and a Long count into a kotlin.Pair, first and second in that order. Neither
 * value is checked, so either may be null.
 */
package app.match;

public final class PairMaker extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final PairMaker INSTANCE = new PairMaker();

    public PairMaker() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        LikeData likeState = (LikeData) o;
        Long count = (Long) o1;
        return new kotlin.Pair<>(likeState, count);
    }
}
