/*
 * Loads the selected gift's icon URL into the given ImageView, using the Glide request manager
 * that AppUtils returns for that view.
 */
package app.user.detail;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

public final class GiftIconBinder extends Lambda implements Function1 {

	public final GiftSpec spec;

	@Override
	public Object invoke(Object o) {
		ImageView image = (ImageView) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(image, "it");
		// The request targets the image view passed in, so each call replaces whatever that view
		// was loading.
		app.util.AppUtils.getGlideRequestManager(image).load(this.spec.iconUrl).into(image);
		return Unit.INSTANCE;
	}

	public GiftIconBinder(GiftSpec spec, int count) {
		super(1);
		this.spec = spec;
	}
}
