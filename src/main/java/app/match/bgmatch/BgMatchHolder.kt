/*
 * Runs a background matching loop from one shared object: startMatch looks up the location once,
 * then keeps calling the text or video match API with a randomized wait, and stopMatch tears the
 * loop down. State lives in atomics, a LiveData flag and the current match type, where type 5
 * means idle. The loop ends itself on the main thread by invoking a callback and then stopMatch,
 * in three cases: too many consecutive failures, API code 60501, or any other error. Enter and
 * exit scene events are reported on their own coroutines.
 */
package app.match.bgmatch

import app.login.LoginManager
import app.result.Result
import android.app.Activity
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.match.MatchApi
import app.message.util.showTip
import app.message.util.withOptionalContext
import app.call.billing.CallManager
import com.garrerix.android.features.home.MainActivity
import d.a.a.location.LocationFetcher.Callback as LocationCallback
import d.a.a.location.LocationFetcher
import app.debug.DebugFlags
import kotlin.coroutines.resume
import kotlin.math.sqrt
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import pub.fury.im.common.error.ApiFailure
import java.util.UUID
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 后台自动匹配
 *
 */
object BgMatchHolder {
    /** Java callers' spelling of the object. */
    @JvmField
    val instance = this


    // 匹配状态集合
    private val matchingState = MutableLiveData(false)

    // 从服务器收到 response 的状态
    @JvmField val responseReceived = AtomicBoolean(false)

    // 连续匹配失败次数上限
    private val consecutiveFailLimit by lazy {
        // 排队时间总长
        val qType = if (LoginManager.isVip) 180 else 600
        // ((逾期排对时间总长 * 10 + (5 / 2) ^ 2) ^ (1 / 2) - 5 / 2 ) / 5
        ((sqrt(qType * 10 + 6.25) - 2.5) / 5).toInt()
    }

    // 连续失败次数超过上限时的回调
    @JvmField var onMatchCallback: (() -> Unit)? = null

    // 匹配受限（错误码 60501）时的回调，参数为匹配类型
    var onMatchLimitCallback: ((Int) -> Unit)? = null

    // 匹配请求出错时的回调
    var onMatchErrorCallback: (() -> Unit)? = null

    // 匹配请求次数
    private val matchTryCount = AtomicInteger(1)

    // 连续失败次数
    private val consecutiveFailCount = AtomicInteger(1)

    // 连续失败次数复位
    fun resetConsecutiveFails() = consecutiveFailCount.set(1)

    // client session id
    private var sessionId = ""

    // 当前匹配类型
    var currentMatchType: Int = 5

    /** The matching state and type as the local tab's header reads them. */
    val matchingLive: LiveData<Boolean> get() = matchingState

    /**
     * Mirrors currentMatchType, so it reads 5 whenever no match is running.
     */
    val matchType: Int get() = currentMatchType

    // 匹配中
    fun isMatching() = matchingState.value == true

    // 开启匹配流程
    private var matchJob: Job? = null

    /**
     * 匹配场景上报
     * 1是文字匹配，其余为视频匹配
     */
    private suspend fun reportSceneAction(action: String, matchType: Int) {
        // Only type 1 is reported as text matching; every other type, including 5, is reported as
        // video.
        val type = if (matchType == 1) "match" else "match_video"
        val result = withOptionalContext {
            MatchApi.get().reportSceneLog(it, action, type)
        }
        // A failed report is only logged, so scene reporting never interrupts matching.
        if (result is Result.Failure) {
            if (DebugFlags.warnLog) {
                Log.w("BgMatchHolder", "reportSceneAction error -> ${result.failure}")
            }
        }
    }

    /**
     * 进入页面上报
     */
    fun reportSceneIn() {
        // Fire-and-forget: the scope is not kept, so this report is not cancelled by stopMatch.
        CoroutineScope(Dispatchers.Default).launch {
            reportSceneAction("enter", currentMatchType)
        }
    }

    /**
     * Starts or restarts the loop for matchType; it must run on the main thread because it sets
     * LiveData.value directly.
     */
    @Suppress("ObjectLiteralToLambda")
    fun startMatch(context: Activity?, matchType: Int) {
        // Anything other than a MainActivity, including null, silently does nothing.
        val activity = context as? MainActivity ?: return
        if (DebugFlags.debugLog) {
            Log.d("BgMatchHolder", "startMatch matchType -> ${matchType}")
        }
        // 不需要匹配
        if (matchType == 5)
            // Type 5 is the idle marker shared with stopMatch, so it can never start a loop.
            return
        // 开启判定
        if (isMatching() && matchType == currentMatchType) {
            // The same type already running is a no-op; a different type falls through and
            // replaces the running job.
            return
        }
        // 正式开启
        if (DebugFlags.debugLog) {
            Log.d("BgMatchHolder", "match -> started!")
        }
        // 匹配达到上限的回调
        onMatchLimitCallback = onMatchLimitCallback ?: MatchCountHandler(activity) as (Int) -> Unit
        // 匹配错误的通知
        onMatchErrorCallback = ServerFailureLauncher(activity) as () -> Unit
        // 若已有任务
        matchJob?.cancel()
        // 初始化数据
        matchTryCount.set(1)
        // Counters restart at 1, not 0, which the back-off and limit arithmetic below rely on.
        resetConsecutiveFails()
        // The session id survives restarts between types and is cleared only by stopMatch.
        if (sessionId.isBlank()) {
            sessionId = UUID.randomUUID().toString()
        }
        // 开启匹配
        currentMatchType = matchType
        responseReceived.set(false)
        // Set before the job starts, so isMatching is already true while the first delay and
        // location lookup run.
        matchingState.value = true
        // 匹配流程
        matchJob = CoroutineScope(Dispatchers.Default).launch {
            ensureActive()
            // 环境检查
            // 业务逻辑
            if (consecutiveFailCount.get() == 1) {
                delay(1 * 1000L)
            }
            // Reads currentMatchType when it launches, which startMatch has already set to
            // matchType.
            reportSceneIn()
            // Suspends until one callback fires; failure, denied permission and missing GPS all
            // resume with empty coordinates, and the isActive check prevents resuming a cancelled
            // or already resumed continuation.
            val (longitude, latitude) = suspendCancellableCoroutine<Pair<String, String>> { cont ->
                LocationFetcher.instance.locate(activity, "", callback = object : LocationCallback {
                    override fun onFailure() {
                        if (cont.isActive) cont.resume("" to "")
                    }

                    override fun onSuccess(country: String, longitude: String, latitude: String) {
                        if (cont.isActive) cont.resume(longitude to latitude)
                    }

                    override fun onPermissionDenied() {
                        if (cont.isActive) cont.resume("" to "")
                    }

                    override fun onGpsNotAvailable() {
                        if (cont.isActive) cont.resume("" to "")
                    }
                })
            }
            // The limit is 8 for VIP users and 15 otherwise, for example sqrt(1806.25) = 42.5,
            // then (42.5 - 2.5) / 5 = 8; because counting starts at 1, the loop stops after 8 or
            // 15 failed results, but only if onMatchCallback is set.
            while (isActive) {
                // 贤者模式
                if (consecutiveFailCount.get() > consecutiveFailLimit && onMatchCallback != null) {
                    withContext(Dispatchers.Main) {
                        onMatchCallback?.invoke()
                        // stopMatch cancels this very job, so the return below just exits cleanly.
                        stopMatch()
                    }
                    return@launch
                }
                // 计费的情况
                if (!CallManager.instance.canStartBilling()) {
                    // While billing cannot start, the loop polls every second without counting a
                    // try.
                    delay(1 * 1000L)
                    continue
                }
                // 散开请求时间的逻辑，连续失败次数越多，请求间隔越长
                if (responseReceived.get()) {
                    // Once responseReceived is true, the randomized back-off is replaced by a
                    // fixed 8 second wait.
                    delay((5 + 3) * 1000L)
                } else {
                    // 单位为秒
                    val failedSec = 5L * consecutiveFailCount.get()
                    // 在 failedSec 前后 2 秒内随机
                    val randomTime = Random.nextLong((failedSec - 2) * 1000, (failedSec + 2) * 1000)
                    // With count 1 the wait falls in [3000, 7000) ms; with count 8, failedSec is
                    // 40, giving [38000, 42000) ms.
                    delay(randomTime)
                }
                // Cancellation during the wait stops here, before a request is sent.
                ensureActive()
                // 计费的情况
                if (!CallManager.instance.canStartBilling()) {
                    // Billing is checked again because it may have changed during the long wait.
                    delay(1 * 1000L)
                    continue
                }
                // 发起请求
                val tryCount = matchTryCount.get()
                // Copied so the request uses a fixed value even if stopMatch clears sessionId
                // meanwhile.
                val sid = sessionId
                // The pair was destructured as longitude then latitude, and the API receives
                // latitude first.
                val (err, data) = withOptionalContext {
                    if (matchType == 1) MatchApi.get().fetchMatchUsers(it, latitude, longitude, tryCount, sid) else MatchApi.get().fetchMatchVideo(it, latitude, longitude, tryCount, sid)
                }.split()
                // 匹配错误的回调处理
                if (err != null) {
                    // Code 60501 goes to the limit callback with the match type instead of the
                    // generic error path.
                    if (err is ApiFailure && err.code == 60501) {
                        withContext(Dispatchers.Main) {
                            onMatchLimitCallback?.invoke(matchType)
                            stopMatch()
                        }
                        return@launch
                    }
                    // Any other error shows its message and then ends the loop like the limit
                    // case.
                    showTip(err.message)
                    withContext(Dispatchers.Main) {
                        onMatchErrorCallback?.invoke()
                        stopMatch()
                    }
                    return@launch
                }
                // 日志
                if (DebugFlags.debugLog) {
                    Log.d(
                        "BgMatchHolder",
                        "match tried count -> ${matchTryCount.get()} consecutive failed count -> ${consecutiveFailCount.get()}"
                    )
                }
                // 处理数据
                data?.let {
                    // 请求次数叠加
                    matchTryCount.incrementAndGet()
                    // A result of -1 counts as a failure and lengthens the next wait; any other
                    // result resets the streak and waits an extra 5 seconds.
                    if (it.matchResult == -1) {
                        consecutiveFailCount.incrementAndGet()
                    } else {
                        resetConsecutiveFails()
                        delay(5 * 1000L)
                    }
                }
            }
        }
    }

    // 停止匹配流程
    fun stopMatch() {
        /* 无实际匹配状态 等同于停止匹配状态 */
        if (currentMatchType == 5) return

        // Stopping when not matching is ignored, so repeated calls are harmless.
        if (!isMatching()) {
            // 警告不能处理了
            return
        }
        // 上报匹配状态
        if (DebugFlags.debugLog) {
            Log.d("BgMatchHolder", "match -> stopped!")
        }
        // Captured before the type is reset to 5, so the exit report names the type that was
        // running.
        val _matchType = currentMatchType
        CoroutineScope(Dispatchers.Default).launch {
            reportSceneAction("exit", _matchType)
        }
        // 正式停止
        currentMatchType = 5
        // Must run on the main thread, like startMatch, because matchingState is set directly
        // below.
        matchJob?.cancel()
        matchJob = null
        matchingState.value = false
        responseReceived.set(false)
        // 缓存的回调
        onMatchCallback = null
        // All three callbacks are cleared, so a later startMatch installs fresh handlers, while
        // onMatchCallback must be set again by its owner.
        onMatchLimitCallback = null
        onMatchErrorCallback = null
        // 取消之后可下次重新
        sessionId = ""
    }
}
