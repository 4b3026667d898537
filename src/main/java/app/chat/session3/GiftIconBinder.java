/*
 * Loads a gift's icon URL into an ImageView through the Glide request manager for that view.
 */
package app.chat.session3;

import android.widget.ImageView;

import app.util.AppUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import pub.fury.platform.conf.GiftSpec;

// used to load in a view within double hit view
public final class GiftIconBinder extends Lambda implements Function1 {

    public final GiftSpec spec;

    @Override
    public Object invoke(Object p1) {
        ImageView it = (ImageView)p1;
        // A null view throws here, before Glide is asked to load anything.
        Intrinsics.checkNotNullParameter(it, "it");
        AppUtils.getGlideRequestManager(it).load(this.spec.iconUrl).into(it);
        return Unit.INSTANCE;
    }

    public GiftIconBinder(GiftSpec spec, int count) {
        super(1);
        this.spec = spec;
    }

}
