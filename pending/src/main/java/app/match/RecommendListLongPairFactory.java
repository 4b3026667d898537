package app.match;

import java.util.List;

/**
 * Pairs the user list with the unread count. Either value may be null and is passed on unchanged.
 */
public final class RecommendListLongPairFactory extends h0.t.d.l implements h0.t.c.p {
    public static final RecommendListLongPairFactory INSTANCE = new RecommendListLongPairFactory();

    public RecommendListLongPairFactory() {
        super(2);
    }

    @Override
    public Object y(Object o, Object o1) {
        List list = (List) o;
        Long count = (Long) o1;
        return new h0.f<>(list, count);
    }
}
