/*
 * Callback that fades the host page's double-hit button in when given true and out when given
 * false, over 300 ms either way.
 */
package app.user.detail;

import app.message.util.ChatUtilsKt;
import com.garrerix.android.widget.DoubleHitView;

import com.garrerix.android.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HostFabVisibilityHandler extends Lambda implements Function1 {
	
	public final UserPage host;

	@Override
	public Object invoke(Object it) {
		boolean visible = ((Boolean) it).booleanValue();
		if(visible) {
			// Looked up on each call, so a page without its view skips the animation instead of
			// failing.
			DoubleHitView fab = (DoubleHitView) this.host.findCachedView(R.id.doubleHitFab);

			if(fab != null) {
				ChatUtilsKt.fadeIn(fab, 300L);
			}
		} else {
			DoubleHitView fab = (DoubleHitView) this.host.findCachedView(R.id.doubleHitFab);

			if(fab != null) {
				ChatUtilsKt.fadeOut(fab, 300L);
			}
		}

		return Unit.INSTANCE;
	}

	public HostFabVisibilityHandler(UserPage host) {
		super(1);
		this.host = host;
	}
}
