/*
 * Turns on load-more for a SmartRefreshLayout. MatchFragment hands the shared INSTANCE to
 * updateRefreshLayout in onViewCreated.
 */
package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableRefreshAction extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
	public static final EnableRefreshAction INSTANCE = new EnableRefreshAction();

	public EnableRefreshAction() {
		super(1);
	}

	@Override
	public Unit invoke(SmartRefreshLayout smartRefreshLayout) {
		SmartRefreshLayout $receiver = smartRefreshLayout;
		// A null layout throws here before any setting changes.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		$receiver.setEnableLoadMore(true);
		return Unit.INSTANCE;
	}
}
