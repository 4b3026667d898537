package app.match;

import java.util.List;

/**
 * Pairs the user list with the unread count. Null values are kept as they are.
 */
public final class MatchListLongPairFactory extends h0.t.d.l implements h0.t.c.p {
    public static final MatchListLongPairFactory INSTANCE = new MatchListLongPairFactory();

    public MatchListLongPairFactory() {
        super(2);
    }

    @Override
    public Object y(Object o, Object o1) {
        List list = (List) o;
        Long count = (Long) o1;
        return new h0.f<>(list, count);
    }
}
