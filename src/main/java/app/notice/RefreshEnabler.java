/*
 * Stateless callback that switches on load-more for a SmartRefreshLayout, including auto load-more
 * when the list reaches its end. NoticeListFragment applies it once its view is created.
 */
package app.notice;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RefreshEnabler extends Lambda implements Function1 {

  public static final RefreshEnabler INSTANCE = new RefreshEnabler();

  public RefreshEnabler() {
    super(1);
  }

  @Override
  public Object invoke(Object receiver) {
    SmartRefreshLayout layout = (SmartRefreshLayout) receiver;

    layout.setEnableAutoLoadMore(true);
    layout.setEnableLoadMore(true);

    return Unit.INSTANCE;
  }

}
