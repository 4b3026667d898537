/*
 * Shows the outcome of an exchange. The toolbar title, a description and a left text come from the
 * fragment arguments title_str, desc_str and left_str, read lazily through ResultArgumentProvider.
 * The confirm button returns to the previous page. Views are found through an id cache that
 * onDestroyView clears.
 */
package app.profit.exchange;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.api.ViewIds;
import app.navigation.base.BaseFragment2;

import com.google.android.material.appbar.MaterialToolbar;

import java.util.HashMap;

public final class ProfitExchangeResultPage extends BaseFragment2 {
  public final kotlin.Lazy descText;
  public final kotlin.Lazy titleText;
  public final kotlin.Lazy leftText;

  @Override
  public void onViewCreated(final View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    ((MaterialToolbar) findCachedView(ViewIds.toolbar)).setNavigationOnClickListener(new View.OnClickListener() {
      @Override
      public final void onClick(View it) {
        goBack();
      }
    });
    Toolbar toolbar = (MaterialToolbar) findCachedView(ViewIds.toolbar);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toolbar, "toolbar");
    toolbar.setTitle((CharSequence) titleText.getValue());
    TextView textView = (TextView) findCachedView(ViewIds.descTextView);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "descTextView");
    String v = (String) descText.getValue();
    // A missing desc_str falls back to a string resource, so the description is never left null.
    if (v == null) {
      v = getString(2131886420);
    }
    textView.setText(v);
    TextView leftTextView = (TextView) findCachedView(ViewIds.leftTextView);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(leftTextView, "leftTextView");
    // No fallback here: a missing left_str leaves the text empty.
    leftTextView.setText((String) leftText.getValue());
    final Button button = (Button) findCachedView(ViewIds.confirm);
    if (button != null) {
      // The listener makes the button unclickable for 500 ms after each tap, then sends the page
      // back.
      button.setOnClickListener(new ResultConfirmClickListener(button, true, button, 500L, this));
    }

  }

  public ProfitExchangeResultPage() {
    // Selectors 0, 2 and 1 pick desc_str, title_str and left_str; the lazies defer reading until
    // onViewCreated, when the arguments are already set.
    this.descText = ChatUtilsKt.lazyValue(new ResultArgumentProvider(0, this));
    this.titleText = ChatUtilsKt.lazyValue(new ResultArgumentProvider(2, this));
    this.leftText = ChatUtilsKt.lazyValue(new ResultArgumentProvider(1, this));
  }

  @Override
  public int getLayoutId() {
    return 2131558580;
  }

  public HashMap viewCache;

  @Override
  public void clearCachedViews() {
    if (this.viewCache != null) {
      this.viewCache.clear();
    }

  }

  /**
   * Same lookup-once cache as the exchange page: it returns null while there is no root view, and
   * cached views stay until clearCachedViews.
   */
  public View findCachedView(int id) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap();
    }

    View view = (View) this.viewCache.get(id);
    if (view == null) {
      View root = getView();
      if (root == null) {
        return null;
      }

      view = root.findViewById(id);
      this.viewCache.put(id, view);
    }

    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    this.clearCachedViews();
  }
}
