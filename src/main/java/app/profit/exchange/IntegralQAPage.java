/*
 * Fragment page with a toolbar and a go-back button, both of which navigate back. Views come from
 * findCachedView, which fills a per-page HashMap from getView() on first use. onDestroyView
 * empties that map, so a recreated view hierarchy is searched afresh. The button uses a
 * DebounceClickListener, so it navigates on a coroutine and ignores further taps for 500 ms.
 */
package app.profit.exchange;

import app.navigation.base.BaseFragment2;
import android.os.Bundle;
import android.view.View;

import app.api.ViewIds;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class IntegralQAPage
  extends BaseFragment2
{
  public HashMap viewCache;
  public final int layoutId = 2131558552;
  
  public IntegralQAPage() {}
  
  @Override
  public int getLayoutId()
  {
    return layoutId;
  }
  
  /**
   * Returns null without caching anything when getView() is null. A stored null reads back as a miss and
   * is searched again.
   */
  public View findCachedView(int viewId)
  {
    if (viewCache == null) {
      viewCache = new HashMap();
    }
    View cachedView = (View)viewCache.get(viewId);
    View foundView = cachedView;
    if (cachedView == null)
    {
      cachedView = getView();
      if (cachedView == null) {
        return null;
      }
      foundView = cachedView.findViewById(viewId);
      viewCache.put(viewId, foundView);
    }
    return foundView;
  }
  
  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    ((MaterialToolbar)findCachedView(ViewIds.toolbar)).setNavigationOnClickListener((View.OnClickListener)new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        IntegralQAPage.this.navigateBack();
      }
    });
    // Unlike the toolbar lookup above, a null button is skipped here instead of throwing.
    View goBackButton = (MaterialButton)findCachedView(ViewIds.goBack);
    if (goBackButton != null) {
      // The same button serves as the view disabled during the debounce and as the rootView that
      // the coroutine casts to MaterialButton.
      goBackButton.setOnClickListener((View.OnClickListener)new DebounceClickListener(goBackButton, true, goBackButton, 500L, this));
    }
  }
  
  @Override
  public void clearViewCache()
  {
    HashMap cache = viewCache;
    if (cache != null) {
      cache.clear();
    }
  }
  
  @Override
  public void onDestroyView()
  {
    // The cache is cleared after super, so views from the destroyed hierarchy are not returned
    // once a new view is created.
    super.onDestroyView();
    clearViewCache();
  }
}
