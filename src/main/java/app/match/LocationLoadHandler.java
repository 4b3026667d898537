/*
 * Location callback for MatchRecommendFemaleFragment. It takes latitude and longitude strings,
 * throws on null, and passes both to refresh on the fragment's view model.
 */
package app.match;

public final class LocationLoadHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public final MatchRecommendFemaleFragment parent;

    public LocationLoadHandler(MatchRecommendFemaleFragment loadMoreHandler) {
        super(2);
        this.parent = loadMoreHandler;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        String lat = (String) o;
        String lng = (String) o1;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lat, "lat");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lng, "lng");
        this.parent.getViewModel().refresh(lat, lng);
        return kotlin.Unit.INSTANCE;
    }
}
