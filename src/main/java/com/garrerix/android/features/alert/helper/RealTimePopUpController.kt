/*
 * Queues pop-ups from the server or from callers and shows them one at a time through a navigation
 * host. It does this as a singleton observer of a lifecycle. Pop-ups enter through addPopUps,
 * which merges them into popUpQueue and calls dispatchPopUps. tryGetNeedShowPopUps fetches the
 * server list, turns each entry into a PopUpBase with a route and arguments, and feeds the results
 * to the same path. dispatchNext takes the head of the queue only while the owner is started,
 * isReady is true and canShow answers true, and each pop-up's handler gets a callback that
 * continues the chain. The flag showing marks a running chain so that a second dispatch is
 * skipped.
 */
package com.garrerix.android.features.alert.helper

import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.alert.helper.PopUpBase
import app.alert.helper.PopUpStringHandler
import app.debug.DebugFlags
import app.message.util.addAllUniqueBy
import app.message.util.runOnUiDelayed
import app.message.util.showPopUpPage
import app.navigation.NavigationHost
import app.util.AppUtils
import com.garrerix.android.R
import com.garrerix.android.features.alert.CommonAlertInfo
import com.garrerix.android.features.home.MainActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Vector

object RealTimePopUpController : DefaultLifecycleObserver {
    const val TAG = "POPUP"

    @JvmField
    var activityProvider: (() -> MainActivity?)? = null
    var navigationProvider: (() -> NavigationHost?)? = null
    /** Whether pop-ups may show now (LoginStateHandler sets it: PopupConditionCheck). */
    @JvmField
    var block: (() -> Any?)? = null
    /**
     * Wraps block so that only a result exactly equal to true counts, and setting it stores the
     * lambda in block; while block is null, canShow is null and dispatchNext stops before showing
     * anything.
     */
    var canShow: (() -> Boolean)?
        get() = block?.let { b -> { b() == true } }
        set(value) { block = value }

    @JvmField
    val popUpQueue: Vector<PopUpBase> = Vector()

    /** Java callers' names of the queue and of the object. */
    @JvmField
    val pending: Vector<PopUpBase> = popUpQueue
    @JvmField
    val Companion = this
    /** A pop-up is on screen (the chain is dispatching); the reset job clears it. */
    @JvmField
    var showing = false
    /**
     * Backed by showing, so the Java-visible flag and this private name always agree; it is set
     * before a pop-up leaves the queue and cleared on each exit that ends the chain.
     */
    private var isDispatching: Boolean
        get() = showing
        set(value) { showing = value }
    private var isForeground = false
    /**
     * Starts false, so nothing is shown until a caller sets it, or dispatchEnabled, to true;
     * setting it does not start a dispatch by itself.
     */
    var isReady = false
    @JvmField
    var showJob: Job? = null

    /** Other names of the queue, of dispatching (a pop-up is on screen) and of the activity's provider. */
    val queue: Vector<PopUpBase> get() = popUpQueue
    var isShowing: Boolean
        get() = isDispatching
        set(value) { isDispatching = value }
    val activityRef: (() -> MainActivity?)? get() = activityProvider
    fun refresh() = dispatchPopUps()
    fun showPopUp() = dispatchPopUps()
    fun showPopUp(popUp: PopUpBase) = addPopUp(popUp)
    fun add(popUp: PopUpBase) = addPopUp(popUp)
    fun getInstance() = this
    fun startDispatch() = dispatchPopUps()
    fun showPending() = dispatchPopUps()
    /** The server's pop-ups are fetched and queued (NoticePushTask's name). */
    suspend fun process() = tryGetNeedShowPopUps()
    var dispatchEnabled: Boolean
        get() = isReady
        set(value) { isReady = value }
    @JvmField
    val instance = this

    override fun onStart(owner: LifecycleOwner) {
        // Set before dispatching because dispatchNext checks it, so queued pop-ups wait for the
        // next start.
        isForeground = true
        dispatchPopUps()
    }

    override fun onStop(owner: LifecycleOwner) {
        // Only the flag changes: the queue is kept, and a running chain stops at its next
        // dispatchNext.
        isForeground = false
    }

    fun addPopUp(popUp: PopUpBase) {
        addPopUps(listOf(popUp))
    }

    fun addPopUps(popUp: List<PopUpBase>) {
        // Without a provider or an active activity, the batch is dropped rather than queued.
        val act = activityProvider?.invoke() ?: return
        if (!act.isActive) {
            return
        }
        // The merge and the level-up pruning run on a copy, and the result then replaces the
        // vector's contents.
        val tmpList = popUpQueue.toMutableList()
        tmpList.addAllUniqueBy(popUp) {
            it.id
        }
        // 只保留最后一个升级弹窗
        if (tmpList.any { it.isLevelUp }) {
            val target = tmpList.lastOrNull { it.isLevelUp }
            // For a merged list [L1, X, L2] in which L1 and L2 are level-ups, target is L2 and the
            // result is [X, L2].
            tmpList.removeAll { it.isLevelUp && it != target }
        }
        popUpQueue.removeAllElements()
        popUpQueue.addAll(tmpList)
        dispatchPopUps()
    }

    /**
     * delayCount counts pop-ups in one chain: dispatchPopUps starts at 0 and each handler callback
     * passes delayCount + 1, so at most 51 pop-ups (counts 0 to 50) show before the flag is
     * cleared, and the rest stay queued for a later dispatch.
     */
    fun dispatchNext(delayCount: Int) {
        if (delayCount > 50) {
            isDispatching = false
            return
        }
        val popUp = try {
            // firstElement throws on an empty vector, and the catch turns that into null with the
            // flag cleared, so an empty queue ends the chain.
            popUpQueue.firstElement()
        } catch (e: Exception) {
            isDispatching = false
            if (DebugFlags.isDebug) {
                Log.d(TAG, "get first element is null")
            }
            null
        }

        if (popUp != null) {
            // These three gates run before removal, so a pop-up refused here stays at the head of
            // the queue.
            if (!isForeground) {
                isDispatching = false
                return
            }

            if (!isReady) {
                isDispatching = false
                return
            }

            if (canShow?.invoke() != true) {
                isDispatching = false
                return
            }

            // Set before the head is removed, so dispatchPopUps calls that arrive while the page
            // is up do nothing.
            isDispatching = true
            try {
                popUpQueue.removeElementAt(0)
            } catch (e: Exception) {
                if (DebugFlags.isDebug) {
                    Log.d(TAG, "removeFirstPopUps error -> $e ")
                }
            }

            val activity = activityProvider?.invoke()
            val navigation = navigationProvider?.invoke()

            if (navigation == null || !navigation.canHandle(popUp.path)) {
                isDispatching = false
                return
            }

            // The chain continues through the handler's tryGetNeedShow callback rather than a
            // loop, so the next pop-up is taken only when the handler invokes it.
            showPopUpPage(
                pageActionHost = navigation,
                url = popUp.path,
                args = popUp.params,
                doAction = PopUpStringHandler(
                    alertBase = popUp,
                    context = activity,
                    tryGetNeedShow = { dispatchNext(delayCount + 1) },
                    pageActionHost = navigation
                )
            )
        }
    }

    /** Shows the pop-up at the head of the queue next (once a chain in progress reaches it). */
    fun showNext() = dispatchPopUps()

    // 尝试唤起一个
    fun dispatchPopUps() {
        // Without an activity nothing is scheduled; the busy check sits inside the block, so it
        // reads the flag when the block runs, not when dispatchPopUps is called.
        val activity = activityProvider?.invoke() ?: return
        activity.runOnUiDelayed {
            if (isDispatching) {
                if (DebugFlags.isDebug) {
                    Log.d(TAG, "in dispatching")
                }
                return@runOnUiDelayed
            }
            dispatchNext(0)
        }
    }

    suspend fun tryGetNeedShowPopUps() {
        withContext(Dispatchers.Main) {
            // return@withContext leaves the whole block, so a call made during an active fetch
            // neither waits nor dispatches.
            if (showJob?.isActive == true) return@withContext
            // Passing NonCancellable as the parent means that cancelling the caller does not stop
            // the fetch, while the join below still lets the caller's own wait be cancelled.
            showJob = launch(NonCancellable) {
                // A null list ends the job early; the dispatch after the join still runs and
                // flushes anything already queued.
                val popUps = AppUtils.getPopUpList() ?: return@launch
                AppUtils.pollUntilReady(popUps.map { it.id })
                val list = popUps.map { popUp ->
                    val realPath = if (popUp.path.isNullOrBlank()) {
                        // A blank path is derived from the type: for example, "reward" becomes
                        // "redPackage" and "rose_ads" becomes "fullImageAlert". An unknown type
                        // gives "", which is then left to navigation.canHandle.
                        when (popUp.type) {
                            "commonAlert" -> "commonAlert"
                            "free_call_duration_manager" -> "fullImageAlert"
                            "rose_ads" -> "fullImageAlert"
                            "free_call_duration_register" -> "fullImageAlert"
                            "user_name_auth_audit" -> "commonAlert"
                            "user_avatar_auth_pass" -> "commonAlert"
                            "reward" -> "redPackage"
                            "grow_level_upgrade" -> "levelUp"
                            "fullImageAlert" -> "fullImageAlert"
                            else -> ""
                        }
                    } else popUp.path
                    // params is null when the entry has no popUpParams and an empty map for routes
                    // not listed here; for levelUp, both new_level and current_level take
                    // currentLevel.
                    val params = popUp.popUpParams?.let {
                        when (realPath) {
                            "commonAlert" -> mapOf(
                                Pair(
                                    "alertInfo",
                                    CommonAlertInfo(
                                        avatarUrl = "",
                                        title = it.content.orEmpty(),
                                        leftText = it.btnText.orEmpty(),
                                        leftDeepLinkUrl = it.btnPath.orEmpty(),
                                        icon = when (popUp.type) {
                                            "user_avatar_auth_pass" -> R.drawable.app_common_alert_success_top_icon
                                            "user_name_auth_audit" -> R.drawable.app_common_alert_fail_top_icon
                                            else -> 0
                                        }
                                    )
                                ), Pair("type", popUp.type)
                            )
                            "levelUp" -> mapOf(
                                Pair("type", popUp.type),
                                Pair("new_level", it.currentLevel),
                                Pair("next_level", it.nextLevel),
                                Pair("next_func", ArrayList(it.nextLevelFunction.orEmpty())),
                                Pair("current_level", it.currentLevel),
                                Pair("current_func", ArrayList(it.currentLevelFunction.orEmpty()))
                            )
                            "redPackage" -> mapOf(
                                Pair("type", popUp.type),
                                Pair("title", it.title.orEmpty()),
                                Pair("content", it.reward.orEmpty()),
                                Pair("desc", it.subtitle.orEmpty())
                            )
                            "fullImageAlert" -> LinkedHashMap<String, Any?>().apply {
                                put("type", popUp.type)
                                it.contentImageUrl?.let { url -> put("url", url) }
                                it.contentImagePath?.let { url -> put("path", url) }
                                // For "rose_ads", a non-null roseAdClickUrl overwrites any path
                                // taken from contentImagePath.
                                if (popUp.type == "rose_ads") {
                                    it.roseAdClickUrl?.let { url -> put("path", url) }
                                }
                            }
                            else -> emptyMap()
                        }
                    }
                    return@map PopUpBase(
                        id = popUp.id,
                        loadType = popUp.type,
                        path = realPath,
                        params = params
                    )
                }
                addPopUps(list)
            }
            // The caller suspends here until the fetch and the enqueue have finished.
            showJob?.join()
            // addPopUps has already dispatched, so this repeat starts a chain only if none is
            // running, for example after an empty or null fetch.
            withContext(Dispatchers.Main.immediate) {
                dispatchPopUps()
            }
        }
    }
}
