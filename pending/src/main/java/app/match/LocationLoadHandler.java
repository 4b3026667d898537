package app.match;

/**
 * Location callback for FemaleLoadMoreHandler. It calls loadMore with lat and lng on the view
 * model of the fragment that parent belongs to.
 */
public final class LocationLoadHandler extends h0.t.d.l implements h0.t.c.p {
    public final MatchRecommendFemaleFragment.FemaleLoadMoreHandler parent;

    public LocationLoadHandler(MatchRecommendFemaleFragment.FemaleLoadMoreHandler loadMoreHandler) {
        super(2);
        this.parent = loadMoreHandler;
    }

    @Override
    public Object y(Object o, Object o1) {
        String lat = (String) o;
        String lng = (String) o1;
        h0.t.d.k.e(lat, "lat");
        h0.t.d.k.e(lng, "lng");
        MatchRecommendFemaleFragment.viewModelOf(this.parent.fragment).loadMore(lat, lng);
        return h0.m.a;
    }
}
