/*
 * Epoxy model for one row of the rich ranking. It keeps a user's rank, avatar, name, sex, age and
 * value in public fields, and bind copies them into views reached through RichUserHolder's
 * delegated properties. Each view is fetched by passing the holder and the matching entry of
 * RichUserHolder.viewProperties, so every index used here must agree with that array's order.
 * Binding also installs a throttled click listener that runs onClickAction.
 */
package app.party.rank.load;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.AppUtils;

import com.airbnb.epoxy.EpoxyModelWithHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class RichUserBaseModel extends EpoxyModelWithHolder<RichUserHolder> {

    /**
     * Shown as plain digits; for example, 3 becomes "3".
     */
    public int numberOrder;

    public String avatarUrl = "";

    public String nickname = "";

    /**
     * true selects the first background and icon in bind, and false selects the second.
     */
    public boolean manOrNot = true;

    /**
     * A value of 0 hides the age label in bind.
     */
    public int age;

    public int richValue;

    /**
     * May be null; the click listener checks it before invoking.
     */
    public Function0<Unit> onClickAction;

    public RichUserBaseModel() {
    }

    @Override
    public int getDefaultLayout() {
        return 2131558701;
    }

    @Override
    public void bind(RichUserHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");

        ((TextView) holder.numberText.getValue(holder, RichUserHolder.viewProperties[0])).setText(String.valueOf(this.numberOrder));

        // Glide centre-crops and then circle-crops the image, in that order, so the avatar fills a
        // round frame.
        AppUtils.getGlideRequestManager((ImageView) holder.avatarImage.getValue(holder, RichUserHolder.viewProperties[1]))
                .load(this.avatarUrl)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(), new com.bumptech.glide.load.resource.bitmap.CircleCrop())
                .into((ImageView) holder.avatarImage.getValue(holder, RichUserHolder.viewProperties[1]));


        ((TextView) holder.nicknameText.getValue(holder, RichUserHolder.viewProperties[2])).setText(this.nickname);

        int colorOfBg = this.manOrNot ? 2131231297 : 2131231298;

        ((View) holder.sexAndAgeContainer.getValue(holder, RichUserHolder.viewProperties[3])).setBackgroundResource(colorOfBg);

        int iconOfSex = this.manOrNot ? 2131231534 : 2131231683;

        ((ImageView) holder.sexIcon.getValue(holder, RichUserHolder.viewProperties[4])).setImageResource(iconOfSex);

        TextView ageText = (TextView) holder.ageText.getValue(holder, RichUserHolder.viewProperties[5]);
        ageText.setText(String.valueOf(this.age));

        // The age is hidden when it is not known
        ageText.setVisibility(this.age == 0 ? 8 : 0);

        ((TextView) holder.richValueText.getValue(holder, RichUserHolder.viewProperties[6])).setText(String.valueOf(this.richValue));

        View itemRootView = (View) holder.itemRootView.getValue(holder, RichUserHolder.viewProperties[7]);

        if (itemRootView != null) {
            // Each bind installs a new listener that replaces the old one. true with 500L makes
            // the row unclickable for half a second after each tap.
            itemRootView.setOnClickListener(new RichUserClickListener(itemRootView, true, itemRootView, 500L, this));
        }


    }
}
