/*
 * Produces the view model factory passed as factoryProducer to createViewModelLazy, by handing the
 * held fragment to MessageUtils.getDefaultFactory on each invoke.
 */
package app.profit.exchange;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

public final class ActivityProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
  public final Fragment fragment;

  @Override
  public Object invoke() {
    return MessageUtils.getDefaultFactory(this.fragment, "requireActivity()");
  }

  public ActivityProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
