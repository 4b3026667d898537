/*
 * Loads a gift's iconUrl into the ImageView it receives, using the Glide request manager that
 * AppUtils ties to that view, and returns Unit.
 */
package app.chat.session4;

import android.widget.ImageView;

import app.util.AppUtils;
import pub.fury.platform.conf.GiftSpec;

public final class GiftIconAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final GiftSpec gift;

    public GiftIconAction(GiftSpec giftSpec, int i) {
        super(1);
        gift = giftSpec;
    }

    @Override
    public Object invoke(Object obj) {
        ImageView imageView = (ImageView) obj;
        // A null ImageView fails this check before any load starts.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(imageView, "it");
        AppUtils.getGlideRequestManager(imageView).load(gift.iconUrl).into(imageView);
        return kotlin.Unit.INSTANCE;
    }
}
