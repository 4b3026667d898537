package app.party.rank.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Epoxy row for one ranked user below the podium. Every field is rewritten on each bind, so a
 * recycled row carries nothing over from an earlier user.
 */
public abstract class CharmUserEpoxyModel extends EpoxyModelWithHolder<RankUserHolder> {
    public int rank;
    public int age;
    public int charm;
    public Function0<Unit> onClickAction;
    /**
     * These defaults apply when the builder does not set the fields: empty avatar URL and
     * nickname, male icons.
     */
    public String avatarUrl = "";
    public String nickname = "";
    public boolean isMale = true;

    @Override
    public void bind(RankUserHolder holder) {
        ((TextView) holder.numberText$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[0])).setText(String.valueOf(rank));
        AppUtils.getGlideRequestManager((ImageView) holder.avatarImage$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[1]))
                .load(avatarUrl)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into((ImageView) holder.avatarImage$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[1]));
        ((TextView) holder.nicknameText$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[2])).setText(nickname);
        ((View) holder.sexAndAgeContainer$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[3]))
                .setBackgroundResource(isMale ? 2131231297 : 2131231298);
        ((ImageView) holder.sexIcon$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[4]))
                .setImageResource(isMale ? 2131231534 : 2131231683);
        TextView ageText = (TextView) holder.ageText$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[5]);
        ageText.setText(String.valueOf(age));
        // An age of 0 hides the age text.
        ageText.setVisibility(age != 0 ? View.VISIBLE : View.GONE);
        ((TextView) holder.richValueText$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[6])).setText(String.valueOf(charm));
        View itemRootView = (View) holder.itemRootView$delegate.getValue(holder, RankUserHolder.$$delegatedProperties[7]);
        // Without a root view the row gets no click handling. Otherwise each bind installs a new
        // listener with a 500 ms debounce.
        if (itemRootView != null) {
            itemRootView.setOnClickListener(new CharmUserClickListener(itemRootView, true, itemRootView, 500L, this));
        }
    }

    @Override
    public int getDefaultLayout() {
        return 2131558622;
    }
}
