package app.match;

/**
 * Location callback for MatchFragment3.LoadMoreHandler. It calls loadMore with lat and lng on the
 * parent fragment's view model.
 */
public final class LocationSearchLambda extends h0.t.d.l implements h0.t.c.p {
    public final MatchFragment3.LoadMoreHandler parent;

    public LocationSearchLambda(MatchFragment3.LoadMoreHandler loadMoreHandler) {
        super(2);
        this.parent = loadMoreHandler;
    }

    @Override
    public Object y(Object o, Object o1) {
        String lat = (String) o;
        String lng = (String) o1;
        h0.t.d.k.e(lat, "lat");
        h0.t.d.k.e(lng, "lng");
        MatchFragment3.matchViewModelOf(this.parent.fragment).loadMore(lat, lng);
        return h0.m.a;
    }
}
