package unnamed;

import android.view.View;
import app.navigation.base.BaseFragment2;
import app.user.detail.LevelKind;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * The level rows of a user's info tab: id 0 opens levelRank of Wealth, id 1 of Charm (as
 * LevelRankDialogClickListener does on my own page).
 */
public final class LevelClickListener implements View.OnClickListener {
    public final int id;
    public final BaseFragment2 target;

    public LevelClickListener(int id, BaseFragment2 target) {
        this.id = id;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        String type = (id == 0 ? LevelKind.LevelKindType.Wealth : LevelKind.LevelKindType.Charm).value;
        target.getNavigationHost().navigate("levelRank", MapsKt.mapOf(new Pair<>("type", type)), null, null);
    }
}
