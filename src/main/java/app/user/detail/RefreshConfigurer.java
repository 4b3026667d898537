/*
 * Shared, stateless setup for the feed page's refresh layout. It turns on automatic load-more,
 * turns off pull-down refresh and pads only the bottom edge.
 */
package app.user.detail;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Applied once in onViewCreated to configure the refresh layout.
 */
public final class RefreshConfigurer extends Lambda implements Function1 {
	@NotNull
	public static final RefreshConfigurer INSTANCE = new RefreshConfigurer();

	@Override
	public Object invoke(Object o) {
		SmartRefreshLayout layout = (SmartRefreshLayout) o;
		kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layout, "$receiver");
		layout.setEnableAutoLoadMore(true);
		layout.setEnableLoadMore(true);
		// Pull-down refresh is off here, while load-more stays on and starts automatically.
		layout.setEnableRefresh(false);
		float zero = 0;
		// leaves space below the list
		layout.setPadding(com.blankj.utilcode.util.SizeUtils.dp2px(zero), com.blankj.utilcode.util.SizeUtils.dp2px(zero), com.blankj.utilcode.util.SizeUtils.dp2px(zero), com.blankj.utilcode.util.SizeUtils.dp2px(64));
		return Unit.INSTANCE;
	}

	public RefreshConfigurer() {
		super(1);
	}
}
