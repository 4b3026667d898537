/*
 * Downloads an APK into the app cache and opens the system installer for it, first asking the user
 * to allow installs from this app on Android O and later. startDownload runs at most one download
 * at a time in a main-thread coroutine. It reports through callbacks: onOpen, then onFileReady or
 * onCancel. When installAfter is set, it passes the file to installApk. If the install permission
 * is missing, installApk shows a confirm dialog and opens the settings screen, then stores a retry
 * in resumeAction, which the lifecycle observer runs once on the next ON_RESUME.
 */
package com.garrerix.android.core

import app.debug.DebugFlags
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.util.Log
import androidx.core.content.FileProvider
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.message.util.launchTask
import app.message.util.showTip
import com.garrerix.android.R
import com.garrerix.android.features.home.MainActivity
import app.ui.dialog.confirm.ConfirmPrompt as ConfirmDialog
import app.common.PickerCallbacks
import app.net.FileDownloader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch
import java.io.File
import com.blankj.utilcode.util.AppUtils

object ApkInstallUtils {

    private const val TAG = "ApkInstallUtils"

    /**
     * Retry stored after the user confirms the permission dialog; it is cleared after one run so
     * later resumes do not start the installer again.
     */
    private var resumeAction: (() -> Unit)? = null

    /**
     * MainScope uses the Main dispatcher with a SupervisorJob and is never cancelled here, so a
     * download is not tied to any one activity.
     */
    private val scope = MainScope()

    /**
     * Added to the activity lifecycle just before the settings screen opens; the resume on return
     * runs the stored retry, which also removes this observer.
     */
    private val autoCheckInstallOb = LifecycleEventObserver { _, event ->
        if (event == Lifecycle.Event.ON_RESUME) {
            if (DebugFlags.warnEnabled) {
                Log.w(TAG, "autoCheckInstallOb -> onResume")
            }
            resumeAction?.invoke()
            resumeAction = null
        }
    }

    /**
     * Checked only to reject a new startDownload while a previous job is still active.
     */
    private var downloadJob: Job? = null

    /**
     * Set true just before the suspending download call and false right after it returns.
     */
    @JvmField
    var isDownloading = false

    /**
     * 回调
     *
     */
    @JvmField
    var callbacks: PickerCallbacks? = null

    /**
     * 安装
     *
     */
    fun installApk(activity: MainActivity?, apkFile: File) {
        // With a null activity nothing happens and no callback fires.
        activity?.also {
            try {
                val install = Intent(Intent.ACTION_VIEW)
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {//版本大于23
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val canInstall = activity.packageManager.canRequestPackageInstalls()
                        if (!canInstall) {
                            // The dialog result is true only when the confirm button is pressed;
                            // any other result shows the denial tip.
                            activity.launchTask {
                                val dialog = ConfirmDialog.AppRouteConfig.create(
                                    activity.getString(R.string.permissionTip),
                                    activity.getString(R.string.installPermTip),
                                    showCancel = true,
                                    singleButton = false,
                                    cancelable = false,
                                    highlightConfirm = true,
                                    cancelOnTouchOutside = false,
                                    confirmText = activity.getString(R.string.setting),
                                    cancelText = activity.getString(R.string.cancel)
                                )
                                if (dialog == true) {
                                    // A package: Uri opens the unknown-sources page for this app
                                    // directly instead of the global list.
                                    val uri = Uri.parse("package:" + AppUtils.getAppPackageName())
                                    activity.startActivity(
                                        Intent(
                                            Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
                                            uri
                                        )
                                    )
                                    // The observer is registered after leaving for settings, so
                                    // the next ON_RESUME is the return from that screen.
                                    activity.lifecycle.also { lifecycle ->
                                        lifecycle.addObserver(autoCheckInstallOb)
                                        resumeAction = {
                                            lifecycle.removeObserver(autoCheckInstallOb)
                                            if (DebugFlags.warnEnabled) {
                                                Log.w(
                                                    TAG,
                                                    "add resume job to auto lunch install can install -> " + activity.packageManager.canRequestPackageInstalls()
                                                )
                                            }
                                            if (activity.packageManager.canRequestPackageInstalls()) {
                                                installApk(activity, apkFile)
                                            } else {
                                                showTip(
                                                    activity.getString(R.string.installPermDeny)
                                                )
                                            }
                                        }
                                    }
                                } else {
                                    showTip(
                                        activity.getString(R.string.installPermDeny)
                                    )
                                }
                            }
                            // The rest of the flow continues inside the coroutine, so the intent
                            // built so far is discarded.
                            return
                        }
                    }
                    // The authority must match the provider declared for the app; TitanApp
                    // registers the same string in FileProviderInitTask.
                    val apkUri = FileProvider.getUriForFile(
                        activity,
                        "com.garrerix.android.provider",
                        apkFile
                    )
                    // Without this read grant the installer cannot open the content Uri.
                    install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    install.setDataAndType(apkUri, "application/vnd.android.package-archive")
                } else {
                    install.setDataAndType(
                        Uri.fromFile(apkFile),
                        "application/vnd.android.package-archive"
                    )
                }
                activity.startActivity(install)

            } catch (e: Exception) {
                if (DebugFlags.warnEnabled) {
                    Log.w(TAG, "install failed e : $e")
                }
                // Any failure, for example getUriForFile rejecting a file outside the provider
                // paths, is reported as onClose.
                callbacks?.onClose?.invoke()
            }

        }
    }


    fun installFromUrl(activity: MainActivity?, url: String?, installAfter: Boolean) = startDownload(activity, url, installAfter)

    fun startDownload(
        activity: MainActivity?,
        url: String?,
        installAfter: Boolean
    ) {
        activity?.also {
            // A second request while a download runs is ignored, and no callback fires.
            if (downloadJob?.isActive == true) {
                if (DebugFlags.warnEnabled) {
                    Log.w(TAG, "download job is running...")
                }
                return
            }
            val packageUrl = url
            // A null or blank url fires onCancel without onOpen ever having fired.
            if (packageUrl.isNullOrBlank()) {
                callbacks?.onCancel?.invoke()
                if (DebugFlags.DebugEnabled) {
                    Log.e(TAG, "download apk url is null or blank", null)
                }
                return
            }
            callbacks?.onOpen?.invoke()

            // The file name is fixed, so each download overwrites the previous cacheDir/app.apk.
            val filePath =
                activity.cacheDir.path + File.separator + "app.apk"
            if (DebugFlags.verbose) {
                Log.d(TAG, "start download path is $filePath")
            }
            downloadJob = scope.launch(Dispatchers.Main) {
                isDownloading = true
                // The pair holds the file, or null, first and an optional throwable second, as
                // read below.
                val result = FileDownloader().download(url = packageUrl, filePath = filePath)
                isDownloading = false
                // If the job was cancelled during the download, this throws CancellationException,
                // so no callback or install follows.
                ensureActive()
                if (DebugFlags.verbose) {
                    Log.d(TAG, "download finish -> $packageUrl")
                }
                val file = result.first
                // A null file or one missing on disk counts as a failure and fires onCancel.
                if (file == null || !file.exists()) {
                    if (DebugFlags.warnEnabled) {
                        Log.w(TAG, "download failed e : ${result.second?.message}")
                    }
                    callbacks?.onCancel?.invoke()
                } else {
                    if (DebugFlags.verbose) {
                        Log.d(TAG, "download success")
                    }
                    // onFileReady fires before the install, so callers get the file even when
                    // installAfter is false.
                    callbacks?.onFileReady?.invoke(file)
                    if (installAfter) {
                        installApk(activity, file)
                    }
                }
            }
        }
    }

}
