package app.user.detail;

import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

/**
 * Loads the selected gift's icon URL into the image view supplied by the button.
 */
public final class GiftIconBinder extends Lambda implements Function1 {

	public final GiftSpec spec;

	@Override
	public Object invoke(Object o) {
		ImageView image = (ImageView) o;
		h0.t.d.k.e(image, "it");
		e.f.a.d.m.I0(image).w(this.spec.iconUrl).N(image);
		return Unit.INSTANCE;
	}

	public GiftIconBinder(GiftSpec spec, int count) {
		super(1);
		this.spec = spec;
	}
}
