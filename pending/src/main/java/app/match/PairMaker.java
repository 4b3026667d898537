package app.match;

/**
 * Pairs the latest LikeState with the unread count. Neither is checked, so nulls pass into the
 * pair.
 */
public final class PairMaker extends h0.t.d.l implements h0.t.c.p {
    public static final PairMaker INSTANCE = new PairMaker();

    public PairMaker() {
        super(2);
    }

    @Override
    public Object y(Object o, Object o1) {
        LikeState likeState = (LikeState) o;
        Long count = (Long) o1;
        return new h0.f<>(likeState, count);
    }
}
