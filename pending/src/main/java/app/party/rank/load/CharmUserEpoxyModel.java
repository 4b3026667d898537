/*
 * An Epoxy row model for one user in the charm list. Its public fields hold rank, avatar,
 * nickname, sex, age, charm value and a click action. bind copies them into the views that
 * RankUserHolder looks up through its property delegates, each read with the matching
 * viewProperties index. Row taps go through a CharmUserClickListener with a 500 ms debounce that
 * calls onClickAction.
 */
package app.party.rank.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class CharmUserEpoxyModel extends EpoxyModelWithHolder<RankUserHolder> {
    public int numberOrder;
    public int age;
    public int richValue;
    public Function0<Unit> onClickAction;
    /**
     * The avatar and nickname start empty rather than null, so a model with nothing set still
     * binds. manOrNot defaults to the first choice of each sex resource.
     */
    public String avatarUrl = "";
    public String nickname = "";
    public boolean manOrNot = true;

    @Override
    public void bind(RankUserHolder holder) {
        ((TextView) holder.numberText.getValue(holder, RankUserHolder.viewProperties[0])).setText(String.valueOf(numberOrder));
        // The Glide request comes from the avatar view itself, and CenterCrop runs before
        // CircleCrop so that non-square images are cropped into a centered circle.
        AppUtils.getGlideRequestManager((ImageView) holder.avatarImage.getValue(holder, RankUserHolder.viewProperties[1]))
                .load(avatarUrl)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into((ImageView) holder.avatarImage.getValue(holder, RankUserHolder.viewProperties[1]));
        ((TextView) holder.nicknameText.getValue(holder, RankUserHolder.viewProperties[2])).setText(nickname);
        ((View) holder.sexAndAgeContainer.getValue(holder, RankUserHolder.viewProperties[3]))
                .setBackgroundResource(manOrNot ? 2131231297 : 2131231298);
        ((ImageView) holder.sexIcon.getValue(holder, RankUserHolder.viewProperties[4]))
                .setImageResource(manOrNot ? 2131231534 : 2131231683);
        TextView ageText = (TextView) holder.ageText.getValue(holder, RankUserHolder.viewProperties[5]);
        ageText.setText(String.valueOf(age));
        // An age of 0 hides the age text instead of showing "0".
        ageText.setVisibility(age != 0 ? View.VISIBLE : View.GONE);
        ((TextView) holder.richValueText.getValue(holder, RankUserHolder.viewProperties[6])).setText(String.valueOf(richValue));
        View itemRootView = (View) holder.itemRootView.getValue(holder, RankUserHolder.viewProperties[7]);
        // If the holder has no item root view, the row stays without a click listener.
        if (itemRootView != null) {
            // A new listener is set on each bind and replaces the previous one, so a recycled row
            // runs the action of the model it now shows.
            itemRootView.setOnClickListener(new CharmUserClickListener(itemRootView, true, itemRootView, 500L, this));
        }
    }

    @Override
    public int getDefaultLayout() {
        return 2131558622;
    }
}
