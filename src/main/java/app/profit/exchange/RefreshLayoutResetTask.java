/*
 * Singleton callback with the same steps as RefreshLayoutResetAction: finishLoadMore, then
 * finishRefresh(true) on the given SmartRefreshLayout. A null layout throws before either call.
 */
package app.profit.exchange;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RefreshLayoutResetTask
  extends Lambda<Unit>
  implements Function1<SmartRefreshLayout, Unit>
{
  public static final RefreshLayoutResetTask INSTANCE = new RefreshLayoutResetTask();
  
  public RefreshLayoutResetTask()
  {
    super(1);
  }
  
  @Override
  public Unit invoke(SmartRefreshLayout refreshLayout)
  {
    Intrinsics.checkNotNullParameter(refreshLayout, "$receiver");
    refreshLayout.finishLoadMore();
    refreshLayout.finishRefresh(true);
    return Unit.INSTANCE;
  }
}
