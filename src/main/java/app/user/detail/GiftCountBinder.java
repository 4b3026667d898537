/*
 * Writes a gift count onto a TextView as a label prefixed with x and capped at x99+.
 */
package app.user.detail;

import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

public final class GiftCountBinder extends Lambda implements Function1 {

	public final GiftSpec spec;

	public final int count;

	@Override
	public Object invoke(Object o) {
		TextView text = (TextView) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "it");
		int count = this.count;
		// Examples: a count of -3 or 0 gives "x0", 7 gives "x7", 99 gives "x99" and 150 gives
		// "x99+"; the empty-string branch is never reached.
		text.setText(count <= 0 ? "x0" : (count <= 99 ? new StringBuilder().append('x').append(this.count).toString() : (count > 99 ? "x99+" : "")));
		return Unit.INSTANCE;
	}

	public GiftCountBinder(GiftSpec spec, int count) {
		super(1);
		this.spec = spec;
		this.count = count;
	}
}
