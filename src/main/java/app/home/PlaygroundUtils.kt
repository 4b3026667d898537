/*
 * Keeps home-screen state in one singleton scope (coordinates, a recommend flag, the last
 * dashboard) and turns it into pop-ups for RealTimePopUpController, alongside helpers for
 * check-in, charging, phone recharge and invite flows. checkoutActivities is the main path: it
 * refreshes the shared dashboard, asks each builder for an optional PopUpBase, and then rebuilds
 * the controller queue. buildCheckInToPopUps reads the dashboard stored by that call.
 * buildShowRecommendPopUps reads coordinates that requestLocation wrote earlier, because
 * requestLocation runs later in the same call. The flow helpers show LoadingDialog or
 * ConfirmDialog on the given NavigationHost and report the outcome through callbacks, calling the
 * failure callback at once when the host is null.
 */
package app.home

import app.debug.DebugFlags
import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.Location
import android.util.Log
import app.login.LoginManager
import app.features.playground.PlaygroundApi
import app.payment.CallType
import app.charge.ChargeCall
import app.charge.PlayCall
import app.session.chat.ChatStorage
import app.ui.dialog.confirm.ConfirmPrompt as ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.home.sayhi.SayHiDialog
import d.a.a.location.LocationFetcher
import app.message.util.addAllUniqueBy
import app.message.util.reportFailure
import app.message.util.withResultContext
import app.navigation.NavigationHost
import app.permission.hasPermissions
import app.alert.helper.PopUpBase
import app.alert.helper.PopUpBaseIdGetter
import app.party.model.UserSession
import app.common.LoginStorage
import com.garrerix.android.R
import com.garrerix.android.features.alert.helper.RealTimePopUpController
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import pub.fury.im.common.error.CancelFailure
import pub.fury.im.features.playground.CheckInDayInfo
import pub.fury.im.features.playground.DashboardResp
import pub.fury.lib.meta.Failure
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * With EmptyCoroutineContext, coroutines launched here have no parent Job and no lifecycle owner,
 * so they are stopped only by cancelling the returned Job. Because no dispatcher is set, launch
 * falls back to Dispatchers.Default.
 */
object PlaygroundUtils : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = EmptyCoroutineContext

    /** Java callers' spellings of the object. */
    @JvmField
    val instance = this

    @JvmField
    val Companion = this

    /**
     * Stored as strings and set by requestLocation. The value is empty until a fix arrives, or
     * after a null location.
     */
    @JvmField
    var longitude: String = ""
    @JvmField
    var latitude: String = ""
    /**
     * When false, buildShowRecommendPopUps returns null without loading any users.
     */
    @JvmField
    var showRecommend: Boolean = false

    fun setNeedShowRecommend(show: Boolean) {
        showRecommend = show
    }
    /**
     * Overwritten by each checkoutActivities call, including with null when the dashboard request
     * fails.
     */
    @JvmField
    var dashboard: DashboardResp? = null
    /**
     * Holds the coroutine that inserts the check-in pop-up, so that a later checkoutActivities
     * call can cancel it.
     */
    @JvmField
    var locationJob: Job? = null
    val locationPermissions = listOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
    )

    /**
     * The loading dialog is dismissed in both branches before the matching callback runs. A
     * failure is also passed to reportFailure, but its details are not given to the callback.
     */
    suspend fun autoCheckIn(
        navHost: NavigationHost?,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (navHost == null) {
            failure()
            return
        }
        LoadingDialog.show(navHost)
        withResultContext {
            PlaygroundApi.fetchInstance().getClockInCheck(it)
        }.onSuccess {
            LoadingDialog.dismiss(navHost)
            val dayInfo: CheckInDayInfo? = it.info
            success()
        }.onFailure {
            LoadingDialog.dismiss(navHost)
            it.reportFailure()
            failure()
        }
    }

    /**
     * Returns null when no dashboard is loaded, when the user has already checked in, when the
     * detail request fails, or when it returns no items. The items are forwarded to the pop-up
     * under the "items" key.
     */
    suspend fun buildCheckInToPopUps(): PopUpBase? {
        val dashboard = dashboard ?: return null
        if (dashboard.checkedIn) return null
        val result = withResultContext {
            PlaygroundApi.fetchInstance().getClockInDetail(it)
        }
        val data = result.getOrNull() ?: return null
        val items = data.items
        if (items.isNullOrEmpty()) return null
        return PopUpBase(
            id = "check_in",
            type = "daily_check_in",
            callback = "checkIn",
            args = mapOf("items" to items),
        )
    }

    suspend fun buildShowRecommendPopUps(): PopUpBase? {
        if (!showRecommend) return null
        // Uses the coordinates stored before this call, which are empty strings if no location has
        // been received yet.
        val list = SayHiDialog.getSayHiUsers(latitude, longitude)
        if (list.isNullOrEmpty())
            return null
        return PopUpBase(
            id = "sayhi",
            type = "sayhi",
            callback = "sayhi",
            args = mapOf("users" to ArrayList(list)),
            action = {
                launch(Dispatchers.Default) {
                    // Greets every listed user in turn, sending an empty nickname when one is
                    // null.
                    list.forEach {
                        SayHiDialog.sayHiTo(it.nickname ?: "", it.uid)
                    }
                }
            }
        )
    }

    /**
     * A null host is reported as a CancelFailure, so callers get a Failure in every error case.
     * The Result from PlayCall.exec is routed to either failure or success.
     */
    suspend fun chargeCoins(
        context: Context,
        navHost: NavigationHost?,
        success: () -> Unit,
        failure: (Failure) -> Unit
    ) {
        if (navHost == null) {
            failure(CancelFailure())
            return
        }
        CallType.WEB.let { type ->
            PlayCall.exec(navHost, type, 0, type.reason(), context)
        }.onFailure { failure(it) }
            .onSuccess { success() }
    }

    /**
     * Same pattern as chargeCoins, but goes through ChargeCall with the caller's mode passed
     * through unchanged.
     */
    suspend fun chargeVip(
        context: Context,
        navHost: NavigationHost?,
        mode: String,
        success: () -> Unit,
        failure: (Failure) -> Unit
    ) {
        if (navHost == null) {
            failure(CancelFailure())
            return
        }
        CallType.GET_PHONE_CHARGE.let { type ->
            ChargeCall.exec(navHost, type, type.reason(), mode, context)
        }.onFailure { failure(it) }
            .onSuccess { success() }
    }

    /**
     * Without a phone number, failure is called even when the user confirms and is sent to
     * settings. A null dialog result counts as cancel.
     */
    suspend fun phoneRecharge(
        context: Context,
        navHost: NavigationHost?,
        hasPhone: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (navHost == null) {
            failure()
            return
        }
        if (hasPhone) {
            LoadingDialog.show(navHost)
            withResultContext {
                PlaygroundApi.fetchInstance().rechargePhone(it)
            }.onSuccess {
                LoadingDialog.dismiss(navHost)
                success()
            }.onFailure {
                LoadingDialog.dismiss(navHost)
                failure()
            }
        } else {
            val isOk = ConfirmDialog.create(
                title = context.getString(R.string.common_title),
                message = context.getString(R.string.no_phone_number_tip),
                confirmText = context.getString(R.string.phone_start_setting),
                cancelText = context.getString(R.string.common_cancel),
                allowOutside = true,
                highlightConfirm = true,
                highlightCancel = false,
                navHost = navHost,
            )
            if (isOk == true) {
                navHost.navigate("settings")
            }
            failure()
        }
    }

    /**
     * Mirrors phoneRecharge but calls the signing endpoint, and the dialog's confirm label is the
     * real-name text.
     */
    suspend fun phoneRechargeSign(
        context: Context,
        navHost: NavigationHost?,
        hasPhone: Boolean,
        success: () -> Unit,
        failure: () -> Unit
    ) {
        if (navHost == null) {
            failure()
            return
        }
        if (hasPhone) {
            LoadingDialog.show(navHost)
            withResultContext {
                PlaygroundApi.fetchInstance().signPhoneRecharge(it)
            }.onSuccess {
                LoadingDialog.dismiss(navHost)
                success()
            }.onFailure {
                LoadingDialog.dismiss(navHost)
                failure()
            }
        } else {
            val isOk = ConfirmDialog.create(
                title = context.getString(R.string.common_title),
                message = context.getString(R.string.no_phone_number_tip),
                confirmText = context.getString(R.string.realname_auth),
                cancelText = context.getString(R.string.common_cancel),
                allowOutside = true,
                highlightConfirm = true,
                highlightCancel = false,
                navHost = navHost,
            )
            if (isOk == true) {
                navHost.navigate("settings")
            }
            failure()
        }
    }

    /**
     * Sharing needs both isHumanAuth and isNameAuth, and missing user info counts as false for
     * each. A null host returns without invoking the callback at all.
     */
    suspend fun invite(activity: MainActivity, navHost: NavigationHost?, text: String?, callback: (Boolean) -> Unit) {
        if (navHost == null) return
        val isBlur = LoginManager.userInfo?.isHumanAuth ?: false
        val isNameAuth = LoginManager.userInfo?.isNameAuth ?: false
        if (isBlur) {
            if (isNameAuth) {
                val sendIntent = Intent(Intent.ACTION_SEND).apply {
                    type = "text/plain"
                    putExtra(Intent.EXTRA_TEXT, text)
                }
                val shareIntent = Intent.createChooser(sendIntent, null)
                // The callback gets false when no app can handle the share, instead of starting an
                // activity nobody can resolve.
                val result = if (shareIntent.resolveActivity(activity.packageManager) != null) {
                    activity.startActivity(shareIntent)
                    true
                } else false
                callback(result)
            } else {
                // Human verification has passed but the real-name check has not. Confirming opens
                // settings, but the callback still reports false.
                val isOk = ConfirmDialog.create(title = activity.getString(R.string.common_title),
                    message = activity.getString(R.string.need_real_name_tip),
                    confirmText = activity.getString(R.string.realname_auth),
                    cancelText = activity.getString(R.string.common_cancel),
                    allowOutside = true,
                    highlightConfirm = true,
                    highlightCancel = false,
                    navHost = navHost,
                )
                if (isOk == true) {
                    navHost.navigate("settings")
                }
                callback(false)
            }
        } else {
            val isOk = ConfirmDialog.create(title = activity.getString(R.string.common_title),
                message = activity.getString(R.string.need_human_auth_tip),
                confirmText = activity.getString(R.string.realname_auth),
                cancelText = activity.getString(R.string.common_cancel),
                allowOutside = true,
                highlightConfirm = true,
                highlightCancel = false,
                navHost = navHost,
            )
            if (isOk == true) {
                navHost.navigate("settings")
            }
            callback(false)
        }
    }

    /**
     * Both fields are written together in the callback. A null location resets them to empty
     * strings rather than keeping the old values.
     */
    fun requestLocation(context: Context) {
        LocationFetcher.instance.fetchLocation(
            context = context,
            logTag = "",
        ) { location: Location? ->
            latitude = location?.latitude?.toString() ?: ""
            longitude = location?.longitude?.toString() ?: ""
        }
    }

    suspend fun checkoutActivities(context: Context) {

        // Must run before buildCheckInToPopUps, which reads this field.
        dashboard = initDashboard()

        val popups = mutableListOf<PopUpBase?>()

        if ("vivo".equals("beauty", ignoreCase = true).not()) {
            // The pop-up is shown only when teenager mode is enabled and the "teenager_mode_known"
            // flag has not been stored. A missing key counts as not known.
            val showTeenager =
                UserSession.teenagerMode?.enabled == true && !LoginStorage.getStore().getBoolean("teenager_mode_known", false)
            if (showTeenager) {
                popups.add(
                    PopUpBase(
                        id = "teenager_mode_modal",
                        type = "teenager_mode_modal",
                        callback = "teenagerInterceptDialog",
                    )
                )
            }
        }

        // Say Hi
        popups.add(buildShowRecommendPopUps())
        // 注册奖励弹窗
        popups.add(dashboard?.rewards?.takeIf { it.isNotEmpty() }?.let {
            if (DebugFlags.enabled) {
                Log.d("PLAYGROUND", "addNewUserRewardsDialog $it")
            }
            // Built only for a non-empty rewards list. Its action runs StartupAction with the same
            // context.
            PopUpBase(
                id = "newbie_gift",
                type = "newbie_gift",
                callback = "rewards",
                args = mapOf("rewards" to ArrayList(it)),
				action = {
					StartupAction(context).invoke()
				}
            )
        })
        // 签到弹窗
        val checkIn = buildCheckInToPopUps()
        // The check-in pop-up skips the local list and goes straight into the controller queue.
        // With UNDISPATCHED, the add and refresh run on the caller's thread up to the first
        // suspension. As a result it is already queued when the snapshot of the old queue is taken
        // below, so the rebuild keeps it.
        if (checkIn != null) {
            // Cancelling the earlier job stops an insertion from a previous call that is still
            // running.
            locationJob?.cancel()
            locationJob = launch(start = CoroutineStart.UNDISPATCHED) {
                RealTimePopUpController.queue.add(checkIn)
                RealTimePopUpController.refresh()
            }
        }
        // 请求定位权限
        if (context.hasPermissions(locationPermissions)) {
            requestLocation(context)
        } else {
            // 86400000 ms is 24 hours. For example, if the alert was last shown 10 hours ago, then
            // now − shown − 24h is −14h, which is below 0, so it is suppressed; at 30 hours the
            // result is +6h, so it alerts. A stored 0 means never shown. With no uid, shouldAlert
            // is false.
            var shouldAlert = LoginManager.uid?.let {
                val preferences = ChatStorage.prefsFor(it)
                val locationShowTime = preferences.getLong("location_alert_show_time", 0)
                // 24 小时只提示一次
                !(locationShowTime > 0 && System.currentTimeMillis() - locationShowTime - 86400000 < 0)
            } ?: false
            // VIP users never get this pop-up. The show time is recorded only when the pop-up's
            // action runs, not when it is queued.
            if (shouldAlert && !LoginManager.isVip) {
                popups.add(PopUpBase(
                    id = "location_request",
                    type = "location_request",
                    callback = "locationRequest",
                    action = {
                        LoginManager.uid?.also {
                            ChatStorage.prefsFor(it)
                                .putLong("location_alert_show_time", System.currentTimeMillis())
                        }
                    }
                ))
            }
        }
        RealTimePopUpController.apply {
            // The queue is rebuilt only while the activity reference reports active, so otherwise
            // the new pop-ups are dropped. This call's pop-ups come first, then entries already
            // queued are merged in through addAllUniqueBy, keyed by PopUpBaseIdGetter.
            if (activityRef?.invoke()?.isActive == true) {
                val oldQueue = queue.toMutableList()
                val newQueue = popups.filterNotNull().toMutableList()
                newQueue.addAllUniqueBy(oldQueue, PopUpBaseIdGetter.instance)
                // The existing queue object is refilled in place so that other holders of the
                // reference see the new contents, and refresh then picks them up.
                queue.apply {
                    clear()
                    addAll(newQueue)
                }
                refresh()
            }
        }

    }

    /**
     * Any failure becomes null, which disables the check-in and rewards pop-ups for this pass.
     */
    suspend fun initDashboard(): DashboardResp? {
        return withResultContext {
            PlaygroundApi.fetchInstance().getDashboard(it)
        }.getOrNull()
    }

    /**
     * Passes the stored values straight through without fetching anything new. They can be empty
     * strings but are never null.
     */
    fun withLocation(onLocationGet: (latitude: String?, longitude: String?) -> Unit) {
        onLocationGet(latitude, longitude)
    }

}
