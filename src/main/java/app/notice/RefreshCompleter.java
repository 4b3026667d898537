/*
 * Stateless callback that ends both the load-more and the refresh indicator of a
 * SmartRefreshLayout, marking the refresh as successful. One shared instance serves every call.
 */
package app.notice;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshCompleter extends Lambda implements Function1 {

  public static final RefreshCompleter INSTANCE = new RefreshCompleter();

  public RefreshCompleter() {
    super(1);
  }

  @Override
  public Object invoke(Object receiver) {
    SmartRefreshLayout layout = (SmartRefreshLayout) receiver;

    layout.finishLoadMore();
    layout.finishRefresh(true);

    return Unit.INSTANCE;
  }

}
