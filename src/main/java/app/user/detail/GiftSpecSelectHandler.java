/*
 * Callback that takes a selected gift and its count, and gives the double-hit button one binder
 * for its top icon and one for its count label.
 */
package app.user.detail;

import com.garrerix.android.widget.DoubleHitView;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import pub.fury.platform.conf.GiftSpec;

/**
 * Shows the selected gift's icon and count on the double-hit button.
 */
public final class GiftSpecSelectHandler extends Lambda implements Function2 {

	public final UserPage host;

	@Override
	public Object invoke(Object o, Object o1) {
		GiftSpec giftSpec = (GiftSpec) o;
		int count = ((Number) o1).intValue();
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(giftSpec, "giftSpec");
		// The button is found through the page's view cache. While the page has no view it is
		// null, and the selection is ignored.
		DoubleHitView fab = (DoubleHitView) this.host.findCachedView(R.id.doubleHitFab);
		if(fab != null) {
			fab.setUpTopIcon(new GiftIconBinder(giftSpec, count));
			fab.setUpDoubleHitCountTimes(new GiftCountBinder(giftSpec, count));
		}

		return Unit.INSTANCE;
	}

	public GiftSpecSelectHandler(UserPage fragment) {
		super(2);
		this.host = fragment;
	}
}
