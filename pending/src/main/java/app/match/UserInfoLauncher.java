package app.match;

import android.content.Context;

import pub.fury.im.features.user.UserInfo;

/**
 * Only the fragment is stored. Each call hands it to H, together with a new RecommendFemaleSayHi
 * built for the given UserInfo.
 */
public final class UserInfoLauncher extends h0.t.d.l implements h0.t.c.l {
    public final MatchRecommendFemaleFragment scope;

    public UserInfoLauncher(MatchRecommendFemaleFragment matchRecommendFemaleFragment, Context context) {
        super(1);
        this.scope = matchRecommendFemaleFragment;
    }

    @Override
    public Object i(Object o) {
        UserInfo userInfo = (UserInfo) o;
        h0.t.d.k.e(userInfo, "$receiver");
        e.l.a.a.b.j.a.H(this.scope, null, null, 0L, new RecommendFemaleSayHi(this, userInfo, userInfo, null), 7, null);
        return h0.m.a;
    }
}
