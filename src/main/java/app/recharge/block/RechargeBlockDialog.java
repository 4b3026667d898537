/*
 * Dialog fragment that reads a VipPhoneRechargeConfig and a countdown length from its arguments.
 * It loads the config's image and HTML tagline into the layout and wires two buttons to listeners
 * that report true or false through setResultFor. It also starts a countdown job. Arguments are
 * read lazily on first access, and views are found through a per-instance id cache. The job and
 * the cache are both released in onDestroyView, so a recreated view starts clean.
 */
package app.recharge.block;

import app.message.util.ChatUtilsKt;
import kotlin.LazyKt;
import java.util.concurrent.CancellationException;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.api.ViewIds;
import app.navigation.dialog.BaseDialogFragment;
import app.util.AppUtils;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlinx.coroutines.Job;

import pub.fury.platform.conf.VipPhoneRechargeConfig;

/** Dialog offering a VIP phone recharge, with a countdown and give-up / open-now buttons. */
public final class RechargeBlockDialog extends BaseDialogFragment {
  public static void setResultFor(RechargeBlockDialog dialog, Object result) {
    // The result is passed to the navigation host keyed by this dialog class; both click listeners
    // call this from the main thread.
    dialog.getNavigationHost().showPage(RechargeBlockDialog.class, result);
  }

  /**
   * requireArguments throws when the fragment has no arguments, so neither lazy may be read before
   * arguments are set.
   */
  private final Lazy rechargeConfig =
      ChatUtilsKt.lazy(new RechargeConfigLazy());

  private final Lazy countdownTimeLength =
      ChatUtilsKt.lazy(new CountdownLengthLazy());

  private Job countdownJob;

  @Override public int getThemeResId() {
    return 2131951657;
  }

  @Override public int getLayoutId() {
    return 2131558493;
  }

  @Override public boolean shouldWrapContent() {
    return false;
  }

  @Override public void onDestroyView() {
    Job job = countdownJob;
    if (job != null) {
      // The job is cancelled and dropped first, so a later onViewCreated starts one countdown
      // instead of running two side by side.
      job.cancel((CancellationException) null);
    }
    countdownJob = null;
    super.onDestroyView();
    // Cleared after the view is gone so lookups on a new view never return views from the old one.
    clearViewCache();
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    Dialog dialog = getDialog();
    if (dialog != null) {
      dialog.setCanceledOnTouchOutside(true);
    }

    MaterialButton giveUpButton =
        (MaterialButton) findViewCached(ViewIds.giveUp);
    if (giveUpButton != null) {
      // Each button locks itself for 500 ms after a tap.
      View.OnClickListener att = new GiveUpClickListener(giveUpButton, true, giveUpButton, 500, this);
      giveUpButton.setOnClickListener(att);
    }

    MaterialButton openRightNowButton =
        (MaterialButton) findViewCached(ViewIds.openRightNow);
    if (openRightNowButton != null) {
      View.OnClickListener attach = new OpenRightNowClickListener(openRightNowButton, true, openRightNowButton, 500, this);
      openRightNowButton.setOnClickListener(attach);
    }

    VipPhoneRechargeConfig config =
        (VipPhoneRechargeConfig) rechargeConfig.getValue();
    // Throws if the arguments carried no "config" parcelable.
    Intrinsics.checkNotNull(config);
    Intrinsics.checkNotNullExpressionValue(config, "vipPhoneRechargeInfo!!");
    AppUtils.getGlideRequestManager(this).load(config.imageUrl)
        .into((ImageView) findViewCached(ViewIds.phoneRechargeImageView));

    // A missing countdown_time_length argument yields 0.
    int l = ((Number) countdownTimeLength.getValue()).intValue();
    countdownJob =
        launch(new CountdownCoroutine(this, l, null));

    ((TextView) findViewCached(ViewIds.taglineTextView))
        .setText(Html.fromHtml(config.tagline));
  }

  private HashMap viewCache;

  @Override public void clearViewCache() {
    HashMap cache = viewCache;
    if (cache != null) cache.clear();
  }

  public View findViewCached(int idRes) {
    if (viewCache == null) viewCache = new HashMap();

    // Keys are boxed ints; a stored null counts as a miss, so an id not found is looked up again
    // on the next call.
    View view = (View) viewCache.get(idRes);
    if (view == null) {
      View root = getView();
      // Before the view exists or after it is destroyed, this returns null and caches nothing.
      if (root == null) return null;
      view = root.findViewById(idRes);
      viewCache.put(idRes, view);
    }
    return view;
  }

  private final class CountdownLengthLazy extends Lambda implements Function0 {
    CountdownLengthLazy() {
      super(0);
    }

    @Override
    public Object invoke() {
      return requireArguments().getInt("countdown_time_length",
          0);
    }
  }

  private final class RechargeConfigLazy extends
      Lambda implements Function0 {
    RechargeConfigLazy() {
      super(0);
    }

    @Override
    public Object invoke() {
      return (VipPhoneRechargeConfig) requireArguments().getParcelable("config");
    }
  }
}
