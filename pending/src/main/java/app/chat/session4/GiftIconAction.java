package app.chat.session4;

import android.widget.ImageView;

import app.util.AppUtils;
import pub.fury.platform.conf.GiftSpec;

public final class GiftIconAction extends h0.t.d.l implements h0.t.c.l {
    public final GiftSpec gift;

    /**
     * Only the gift is kept. The action loads the gift's iconUrl into the image view it is given.
     */
    public GiftIconAction(GiftSpec giftSpec, int i) {
        super(1);
        gift = giftSpec;
    }

    @Override
    public Object i(Object obj) {
        ImageView imageView = (ImageView) obj;
        h0.t.d.k.e(imageView, "it");
        AppUtils.getGlideRequestManager(imageView).w(gift.iconUrl).N(imageView);
        return h0.m.a;
    }
}
