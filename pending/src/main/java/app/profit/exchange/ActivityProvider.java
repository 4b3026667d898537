package app.profit.exchange;

import androidx.fragment.app.Fragment;

import chat.util.ops.MessageUtils;

/**
 * Supplies the factory argument for the activity-scoped UserViewModel lookup.
 */
public final class ActivityProvider extends h0.t.d.l implements h0.t.c.a {
  public final Fragment fragment;

  @Override
  public Object b() {
    return MessageUtils.getDefaultFactory(this.fragment, "requireActivity()");
  }

  public ActivityProvider(Fragment fragment) {
    super(0);
    this.fragment = fragment;
  }
}
