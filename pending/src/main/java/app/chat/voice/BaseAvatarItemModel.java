package app.chat.voice;

import android.widget.ImageView;

import com.garrerix.android.R;
public abstract class BaseAvatarItemModel extends e.b.a.t<LeftTextHolder> {

    @Override
    public void E(LeftTextHolder leftTextHolder) {
        h0.t.d.k.e(leftTextHolder, "holder");

        // Always loads the same drawable into the avatar, whatever the model holds. A null holder
        // is rejected first.
        e.f.a.d.m.I0(((ImageView) leftTextHolder.viewProperty.a(leftTextHolder, LeftTextHolder.holderProperties[1])))
                .v(R.drawable.image_sex_woman_selected)
                .e()
                .N(((ImageView) leftTextHolder.viewProperty.a(leftTextHolder, LeftTextHolder.holderProperties[1])));
    }

    @Override
    public int H() {
        return 2131558699;
    }

}
