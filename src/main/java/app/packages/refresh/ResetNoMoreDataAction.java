/*
 * Finishes both the load-more and the refresh of a SmartRefreshLayout, with the refresh reported
 * as successful through finishRefresh(true).
 */
package app.packages.refresh;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ResetNoMoreDataAction extends Lambda<Unit> implements Function1<SmartRefreshLayout, Unit> {
	public static final ResetNoMoreDataAction INSTANCE = new ResetNoMoreDataAction();

	public ResetNoMoreDataAction() {
		super(1);
	}

	@Override
	public Unit invoke(SmartRefreshLayout smartRefreshLayout) {
		SmartRefreshLayout $receiver = smartRefreshLayout;
		// A null layout throws here before either finish call.
		Intrinsics.checkNotNullParameter($receiver, "$receiver");
		$receiver.finishLoadMore();
		$receiver.finishRefresh(true);
		return Unit.INSTANCE;
	}
}
