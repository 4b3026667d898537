/*
 * Callback that MatchFragment3.LoadMoreHandler gives to withLocation. It receives latitude and
 * longitude strings, throws on null, and calls loadMore with them on the match fragment's
 * LikeViewModel.
 */
package app.match;

public final class LocationSearchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MatchFragment3.LoadMoreHandler parent;

    public LocationSearchLambda(MatchFragment3.LoadMoreHandler loadMoreHandler) {
        super(2);
        this.parent = loadMoreHandler;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        String lat = (String) o;
        String lng = (String) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
        MatchFragment3.matchViewModelOf(this.parent.fragment).loadMore(lat, lng);
        return kotlin.Unit.INSTANCE;
    }
}
