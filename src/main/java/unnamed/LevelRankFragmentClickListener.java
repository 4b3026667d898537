/*
 * Click listener on UserProfileFragment that navigates the host from access$unwrapHost to the
 * levelRank route with one type argument. Id 0 passes the Wealth kind value and id 1 the Charm
 * kind value.
 */
package unnamed;

import kotlin.collections.MapsKt;
import android.view.View;


import app.user.detail.LevelKind;
import app.user.detail.UserProfileFragment;

import kotlin.Pair;

public final class LevelRankFragmentClickListener implements View.OnClickListener {
    public final int id;
    public final Object target;

    public LevelRankFragmentClickListener(int id, Object target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // The last two navigate arguments are always null here, and ids other than 0 and 1 end in
        // throw null.
        if (this.id != 0) {
            if (this.id != 1) {
                throw null;
            }
            UserProfileFragment.access$unwrapHost((UserProfileFragment) this.target).navigate("levelRank", MapsKt.mapOf(new Pair<>("type", LevelKind.LevelKindType.Charm.value)), null, null);
        } else {
            UserProfileFragment.access$unwrapHost((UserProfileFragment) this.target).navigate("levelRank", MapsKt.mapOf(new Pair<>("type", LevelKind.LevelKindType.Wealth.value)), null, null);
        }
    }
}
