/*
 * Shows the app-upgrade prompt as a dialog fragment and moves its upgrade button through three
 * states: offer, downloading, and then either install or browser fallback. Whether the upgrade is
 * forced and the APK URL are each read once, lazily, from ClientHost.upgradeInfo. Forced mode
 * hides cancel and close and blocks dismissal. The static helpers are called from the download
 * callbacks that UpgradeInstallCoroutine registers. Every helper looks views up through
 * findCachedView, and onDestroyView clears both that cache and the static callbacks.
 */
package app.home;

import kotlin.LazyKt;
import java.util.concurrent.CancellationException;
import app.navigation.dialog.BaseDialogFragment;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrerix.android.core.ApkInstallUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.File;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import app.api.ViewIds;
import app.debug.DebugFlags;
import app.party.model.ClientHost;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import pub.fury.platform.conf.UpgradeInfoResp;

public final class UpgradeDialog extends BaseDialogFragment {
    /**
     * Maps each view id to its looked-up View; findCachedView creates it lazily, and
     * clearViewCache empties it without nulling it.
     */
    public HashMap viewCache;
    public final int titleResId = 2131951657;
    public final int layoutResId = 2131558507;
    /**
     * Computed on first access and then fixed for this instance, so later changes to
     * ClientHost.upgradeInfo are not seen and the repeated isForceUpgrade calls in onViewCreated
     * all agree.
     */
    public final Lazy forceUpgrade$delegate = LazyKt.lazy(ForceUpgradeProvider.INSTANCE);
    /**
     * Holds an empty string when no APK URL is known, which UpgradeInstallCoroutine treats as
     * blank and routes to the landing page.
     */
    public final Lazy downloadUrl$delegate = LazyKt.lazy(DownloadUrlProvider.INSTANCE);
    /**
     * Cancelled and nulled in onDestroyView whenever it is set.
     */
    public kotlinx.coroutines.Job downloadJob;

    public UpgradeDialog() {
        new AtomicBoolean(false);
    }

    @Override
    public int getTitleRes() {
        return this.titleResId;
    }

    @Override
    public int getLayoutId() {
        return this.layoutResId;
    }

    /**
     * Nulling the static ApkInstallUtils.callbacks stops download events that arrive after the
     * view is gone from reaching this dialog's helpers. The cache is emptied last so views from
     * the destroyed hierarchy are never returned.
     */
    @Override
    public void onDestroyView() {
        kotlinx.coroutines.Job job = this.downloadJob;
        if (job != null) {
            job.cancel((CancellationException) null);
        }
        ApkInstallUtils.callbacks = null;
        this.downloadJob = null;
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public Object getInitialState() {
        return false;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        String content;
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Forced mode turns off both back-key cancel and outside-touch cancel on the dialog.
        setCancelable(!isForceUpgrade());
        Dialog it = this.getDialog();
        if (it != null) {
            it.setCanceledOnTouchOutside(!isForceUpgrade());
        }
        String dialogTitle;
        String titleExpression;
        // Title and body each pick one of two strings by the forced flag; the second argument of
        // each null check is only the message used if getString returned null.
        if (isForceUpgrade()) {
            dialogTitle = getString(2131887206);
            titleExpression = "getString(R.string.unspport_version)";
        } else {
            dialogTitle = getString(2131887209);
            titleExpression = "getString(R.string.upgrade_alert)";
        }
        Intrinsics.checkNotNullExpressionValue(dialogTitle, titleExpression);
        if (isForceUpgrade()) {
            // The forced body joins two strings with no separator, the second being the app name.
            content = getString(2131886706) + getString(com.garrerix.android.R.string.app_name);
        } else {
            content = getString(2131886152);
            Intrinsics.checkNotNullExpressionValue(content, "getString(R.string.app_new_version_upgrade_tips)");
        }
        TextView title = (TextView) findCachedView(ViewIds.title);
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(dialogTitle);
        TextView contentTextView = (TextView) findCachedView(ViewIds.contentTextView);
        Intrinsics.checkNotNullExpressionValue(contentTextView, "contentTextView");
        contentTextView.setText(content);
        // Forced mode leaves only the upgrade button: cancel is disabled and gone (visibility 8),
        // close is gone, and upgrade gets the same shape style that setDownloadingState applies.
        if (isForceUpgrade()) {
            MaterialButton cancel = (MaterialButton) findCachedView(ViewIds.cancel);
            Intrinsics.checkNotNullExpressionValue(cancel, "cancel");
            cancel.setEnabled(false);
            MaterialButton cancel2 = (MaterialButton) findCachedView(ViewIds.cancel);
            Intrinsics.checkNotNullExpressionValue(cancel2, "cancel");
            cancel2.setVisibility(8);
            MaterialButton upgrade = (MaterialButton) findCachedView(ViewIds.upgrade);
            Intrinsics.checkNotNullExpressionValue(upgrade, "upgrade");
            upgrade.setShapeAppearanceModel(ShapeAppearanceModel.builder(getContext(), 2131952052, 2131952052).build());
            ImageView imageView = (ImageView) findCachedView(ViewIds.close);
            Intrinsics.checkNotNullExpressionValue(imageView, "close");
            imageView.setVisibility(8);
        }
        // Listeners are attached even to views hidden above; the null checks only cover a layout
        // that lacks the id. Each listener throttles taps for 500 ms.
        ImageView it2 = (ImageView) findCachedView(ViewIds.close);
        if (it2 != null) {
            it2.setOnClickListener(new CloseClickListener(it2, true, it2, 500L, this));
        }
        MaterialButton it3 = (MaterialButton) findCachedView(ViewIds.cancel);
        if (it3 != null) {
            it3.setOnClickListener(new CancelClickListener(it3, true, it3, 500L, this));
        }
        MaterialButton it4 = (MaterialButton) findCachedView(ViewIds.upgrade);
        if (it4 != null) {
            it4.setOnClickListener(new UpgradeClickListener(it4, true, it4, 500L, this));
        }
    }

    /**
     * Called when a download starts. It blocks dismissal, disables and hides cancel, disables
     * upgrade, shows an indeterminate progress bar and puts a downloading label on the upgrade
     * button. Each step is skipped when its view is not found.
     */
    public static final void setDownloadingState(UpgradeDialog dialog, Context context) {
        Dialog it = dialog.getDialog();
        if (it != null) {
            it.setCancelable(false);
        }
        MaterialButton cancel = (MaterialButton) dialog.findCachedView(ViewIds.cancel);
        if (cancel != null) {
            cancel.setEnabled(false);
        }
        MaterialButton cancel2 = (MaterialButton) dialog.findCachedView(ViewIds.cancel);
        if (cancel2 != null) {
            androidx.core.view.ViewKt.setVisible(cancel2, false);
        }
        MaterialButton upgrade = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade != null) {
            upgrade.setEnabled(false);
        }
        MaterialButton upgrade2 = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade2 != null) {
            upgrade2.setShapeAppearanceModel(ShapeAppearanceModel.builder(context, 2131952052, 2131952052).build());
        }
        ProgressBar downloadProgressBar = (ProgressBar) dialog.findCachedView(ViewIds.downloadProgressBar);
        if (downloadProgressBar != null) {
            downloadProgressBar.setIndeterminate(true);
        }
        ProgressBar downloadProgressBar2 = (ProgressBar) dialog.findCachedView(ViewIds.downloadProgressBar);
        if (downloadProgressBar2 != null) {
            androidx.core.view.ViewKt.setVisible(downloadProgressBar2, true);
        }
        MaterialButton upgrade3 = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade3 != null) {
            upgrade3.setText(dialog.getString(2131886398));
        }
    }

    /**
     * Reverses the downloading state. It hides and stops the progress bar, allows dismissal,
     * re-enables upgrade with a fixed install label, and replaces its listener with an
     * UpgradeApkClick that carries the downloaded file. Cancel stays disabled and hidden from
     * setDownloadingState.
     */
    public static final void onDownloadFinished(UpgradeDialog dialog, File file) {
        ProgressBar downloadProgressBar = (ProgressBar) dialog.findCachedView(ViewIds.downloadProgressBar);
        if (downloadProgressBar != null) {
            androidx.core.view.ViewKt.setVisible(downloadProgressBar, false);
        }
        ProgressBar downloadProgressBar2 = (ProgressBar) dialog.findCachedView(ViewIds.downloadProgressBar);
        if (downloadProgressBar2 != null) {
            downloadProgressBar2.setIndeterminate(false);
        }
        Dialog it = dialog.getDialog();
        if (it != null) {
            it.setCancelable(true);
        }
        MaterialButton upgrade = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade != null) {
            upgrade.setEnabled(true);
        }
        MaterialButton upgrade2 = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade2 != null) {
            upgrade2.setText("立即安装");
        }
        MaterialButton upgrade3 = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade3 != null) {
            upgrade3.setOnClickListener(new UpgradeApkClick(upgrade3, true, upgrade3, 500L, dialog, file));
        }
    }

    /**
     * Same recovery steps as onDownloadFinished, except that the upgrade button gets a
     * browser-download label and an UpgradeWebClick listener instead.
     */
    public static final void showBrowserDownload(UpgradeDialog dialog) {
        ProgressBar downloadProgressBar = (ProgressBar) dialog.findCachedView(ViewIds.downloadProgressBar);
        if (downloadProgressBar != null) {
            androidx.core.view.ViewKt.setVisible(downloadProgressBar, false);
        }
        ProgressBar downloadProgressBar2 = (ProgressBar) dialog.findCachedView(ViewIds.downloadProgressBar);
        if (downloadProgressBar2 != null) {
            downloadProgressBar2.setIndeterminate(false);
        }
        Dialog it = dialog.getDialog();
        if (it != null) {
            it.setCancelable(true);
        }
        MaterialButton upgrade = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade != null) {
            upgrade.setEnabled(true);
        }
        MaterialButton upgrade2 = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade2 != null) {
            upgrade2.setText("跳转到浏览器下载");
        }
        MaterialButton upgrade3 = (MaterialButton) dialog.findCachedView(ViewIds.upgrade);
        if (upgrade3 != null) {
            upgrade3.setOnClickListener(new UpgradeWebClick(upgrade3, true, upgrade3, 500L, dialog));
        }
    }

    /**
     * Static bridge the click coroutines use to read the lazy forced flag.
     */
    public static final boolean access$isForceUpgrade(UpgradeDialog dialog) {
        return dialog.isForceUpgrade();
    }

    // Opens the browser download address, or the landing page when none is configured.
    public static final void openBrowserDownload(UpgradeDialog dialog) {
        String url = null;
        UpgradeInfoResp info = ClientHost.upgradeInfo;
        if (info != null) {
            url = info.browserDownloadUrl;
        }
        // Blank covers both empty and whitespace-only URLs, so a value of "  " also falls back to
        // the landing page.
        if (url == null || StringsKt.isBlank(url)) {
            dialog.openUpgradeLinkOrError();
        } else {
            dialog.openUrlInBrowser(url);
        }
    }

    /** openBrowserDownload under the name UpgradeWebClick calls. */
    public static final void onUpgradeClicked(UpgradeDialog dialog) {
        openBrowserDownload(dialog);
    }

    /** Where the close and cancel buttons hand the dialog's result (update(dialog, value) closes it with that value). */
    public final app.navigation.NavigationHost getViewModel() {
        return getNavigationHost();
    }

    public final boolean isForceUpgrade() {
        // Unboxes the Boolean that ForceUpgradeProvider computed on first access.
        return (Boolean) this.forceUpgrade$delegate.getValue();
    }

    // A forced upgrade cannot be dismissed while the APK is downloading.
    @Override
    public boolean onBackPressed() {
        // Only a forced upgrade with ApkInstallUtils.isDownloading set returns false; every other
        // case returns true.
        if (isForceUpgrade()) {
            if (ApkInstallUtils.isDownloading) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public final void openUpgradeLinkOrError() {
        String url;
        UpgradeInfoResp info = ClientHost.upgradeInfo;
        if (info != null) {
            url = info.landPageUrl;
        } else {
            url = null;
        }
        // With no upgrade info or a blank landing page, it logs a warning only when
        // DebugFlags.enabled and shows a fixed toast instead of opening anything.
        if (url == null || StringsKt.isBlank(url)) {
            String tag = AppUtils.getLogTag(this);
            if (DebugFlags.enabled) {
                Log.w(tag, "upgrade land page url is empty exit".toString());
            }
            AppUtils.showToast(getContext(), "配置错误");
        } else {
            openUrlInBrowser(url);
        }
    }

    /**
     * Throws IllegalStateException when the fragment is not attached, so call it only while it is
     * attached.
     */
    public final void openUrlInBrowser(String url) {
        // An implicit VIEW intent lets any installed browser handle the URL; if no activity
        // matches, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    @Override
    public void clearViewCache() {
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    /**
     * Lazily creates the cache map. Returns null without caching while getView() is null.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null looks the same as a miss, so an id missing from the layout is searched
        // again on each call. For example, the first findCachedView(ViewIds.close) runs
        // findViewById, and later calls return the stored ImageView.
        View it = (View) this.viewCache.get(Integer.valueOf(id));
        if (it == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            }
            View findViewById = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), findViewById);
            return findViewById;
        }
        return it;
    }
}
