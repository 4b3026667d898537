/*
 * Turns on load-more for a SmartRefreshLayout. ChatFragment hands the shared INSTANCE to
 * updateRefreshLayout at the end of onViewCreated.
 */
package app.match;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EnableRefreshTwoAction extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
	public static final EnableRefreshTwoAction INSTANCE = new EnableRefreshTwoAction();

	public EnableRefreshTwoAction() {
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
