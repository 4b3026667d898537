/*
 * Holds one server-supplied layout and fans it out to screens: init or refresh fetches it,
 * saveConf stores it per user, and applyConf sets conf and pushes it into a private LiveData that
 * every public stream maps from. conf is lateinit, so reading it before init or refresh has
 * applied a layout throws. Header menus, chat top items and the me config are de-duplicated by
 * equality, while the ad streams emit again on every new layout. Two counters track started and
 * finished requests.
 */
package app.common

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.distinctUntilChanged
import app.login.LoginManager
import app.message.util.delay
import app.message.util.withCoroutineContext
import app.util.AppUtils.handleRoute
import app.message.util.failureResult
import com.garrerix.android.core.AdsItem
import com.garrerix.android.core.ApkInstallUtils
import com.garrerix.android.core.ChatTopItem
import com.garrerix.android.core.Layout
import com.garrerix.android.core.LayoutConf
import com.garrerix.android.core.Me
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.match.HeaderItemModel
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import app.session.chat.ChatStorage
import lib.shared.util.text.json.JsonHelper
import pub.fury.im.common.error.LoginStateFailure
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * 应用布局配置管理器
 * 
 * 负责从服务端获取和管理应用的布局配置，包括：
 * - 首页头部菜单项
 * - 聊天页顶部项目
 * - 横幅广告与浮动广告
 * - 个人页配置
 * 
 * 支持缓存机制和实时数据观察
 */
object TTLayoutConfig {
    /** The object itself, as the Java callers read it. */
    @JvmField val instance: TTLayoutConfig = this
    /** 当前布局配置 */
    lateinit var conf: Layout
    /** 缓存的布局配置 */
    var cachedLayout: Layout? = null

    /** 内部布局数据 - 用于观察布局变化 */
    private val layoutLiveData: MutableLiveData<Layout> = MutableLiveData<Layout>()

    /** 首页配置中两个文本字段组成的列表 */
    private val indexTitles =
        Transformations.map(layoutLiveData) { listOf(it.index.title, it.index.subTitle) }

    /** 头部菜单项数据流 */
    @JvmField
    val headerItems: LiveData<List<HeaderItemModel>> =
        Transformations.map(layoutLiveData) { it.index.headerMenus ?: emptyList() }
            .distinctUntilChanged()

    /** 聊天页面顶部项目数据流 */
    @JvmField
    val chatTopItems: LiveData<List<ChatTopItem>> =
        Transformations.map(layoutLiveData) { it.box.chatTopItems ?: emptyList() }
            .distinctUntilChanged()

    /** 信息流广告数据流 - 过滤出页面为 feed 的横幅广告 */
    @JvmField
    val feedAds: LiveData<List<AdsItem>?> = Transformations.map(layoutLiveData) {
        // Yields null, not an empty list, when the layout has no banner ads; meAds behaves the
        // same.
        it.bannerAds?.filter { a -> a.page.contentEquals("feed") }
    }

    /** 个人页配置数据流 */
    @JvmField
    val meUser: LiveData<Me> =
        Transformations.map(layoutLiveData) { it.me }.distinctUntilChanged()

    /** 个人页横幅广告 - 过滤出页面为 me 的横幅广告 */
    @JvmField
    val meAds: LiveData<List<AdsItem>?> = Transformations.map(layoutLiveData) {
        it.bannerAds?.filter { a -> a.page.contentEquals("me") }
    }

    /** 首页广告 - 浮动广告 */
    @JvmField
    val homeAd: LiveData<AdsItem?> = Transformations.map(layoutLiveData) {
        // Keeps only the first float ad whose page is "home", or null when none match or floatAds
        // is null; the other per-page float ad streams below follow the same rule.
        it.floatAds?.firstOrNull { a -> a.page == "home" }
    }

    /** The local tab's names: its float ad, and the ad's bounce. */
    val commonAd: LiveData<AdsItem?> get() = homeAd

    fun playAdAnim(view: View): YoYo.YoYoString = playTada(view)

    /** 发现页广告 */
    @JvmField
    val discoverAd: LiveData<AdsItem?> = Transformations.map(layoutLiveData) {
        it.floatAds?.firstOrNull { a -> a.page == "discover" }
    }

    /** 聊天页广告 */
    @JvmField
    val chatAd: LiveData<AdsItem?> = Transformations.map(layoutLiveData) {
        it.floatAds?.firstOrNull { a -> a.page == "chat" }
    }

    /** 个人页广告 */
    @JvmField
    val meAd: LiveData<AdsItem?> = Transformations.map(layoutLiveData) {
        it.floatAds?.firstOrNull { a -> a.page == "me" }
    }

    /** 用户详情页广告 */
    @JvmField
    val userDetailAd: LiveData<AdsItem?> = Transformations.map(layoutLiveData) {
        it.floatAds?.firstOrNull { a -> a.page == "user_detail" }
    }

    /** 加载计数器 - 记录已完成的请求数量 */
    @JvmField 
    var loadCount: AtomicInteger = AtomicInteger(0)
    
    /** 请求计数器 - 记录总请求数量 */
    @JvmField 
    var requestCount: AtomicInteger = AtomicInteger(0)
    
    /** 加载完成标志 - 当所有请求都完成时为true */
    @JvmField 
    val loadingDone: AtomicBoolean = AtomicBoolean(true)

    /** Java-style callers' spelling of the object. */
    fun getInstance() = this

    /**
     * Both counters start at 0, so loadingDone starts true. After two startRequest calls it is
     * false (0 >= 2 fails), and it turns true only after finishRequest has run twice (2 >= 2).
     */
    fun startRequest() {
        requestCount.incrementAndGet()
        loadingDone.set(loadCount.get() >= requestCount.get())
    }

    fun finishRequest() {
        loadCount.incrementAndGet()
        loadingDone.set(loadCount.get() >= requestCount.get())
    }

    /**
     * Waits 2000 ms, then repeats the Tada shake forever at 2000 ms per cycle, so it runs until
     * the returned handle is stopped.
     */
    fun playTada(view: View): YoYo.YoYoString {
        return YoYo.with(Techniques.Tada).delay(2000)
            .repeat(YoYo.INFINITE)
            .duration(2000).playOn(view)
    }

    /**
     * 初始化布局配置
     * 从服务器获取最新的布局配置（失败时重试），仍未取得配置时使用本地缓存
     * @return 操作结果，成功时包含布局配置
     */
    suspend fun init(): Result<Layout> {
        val retryCount = 3

        // The range is inclusive, so the fetch runs at most four times.
        for (index in 0..retryCount) {
            val r = withCoroutineContext { token ->
                LayoutConfApi.default().fetchLayout(token)
            }
            val (error, conf) = r.toPair()
            when {
                // A login-state failure ends the retries at once; any other error falls through to
                // the wait and retries.
                error != null -> {
                    if (error is LoginStateFailure) {
                        break
                    }
                }

                // A result with neither an error nor a layout matches no branch and is retried
                // like an error.
                conf != null -> {
                    saveConf(conf)
                    break
                }
            }

            // The delay argument grows with each pass (500, 1000, 1500, 2000), and it is applied
            // even after the fourth failed attempt.
            delay((index + 1) * 500L)
        }

        //load cache
        if (!::conf.isInitialized) {
            // The cache is read only when conf was never set, so a layout applied by an earlier
            // call stays in use after a failed fetch. checkNotNull throws IllegalStateException
            // when no uid is set.
            val conf = ChatStorage.prefsFor(checkNotNull(LoginManager.uid))
                .getString("layout_conf", "")
                ?.let {
                    // An empty string is the default for a missing key, so it means nothing is
                    // cached and leads to the failure result.
                    if (it.isEmpty()) {
                        null
                    } else {
                        JsonHelper.instance.fromJson(it, LayoutConf::class.java)
                    }
                }

            if (conf == null) {
                return "服务器错误，请稍后再试".failureResult()
            }

            applyConf(conf)
        }

        // conf here is the object's property, set either by saveConf inside the loop or by
        // applyConf from the cache.
        return Result.Success(conf)
    }

    /**
     * LiveData.value may only be set on the main thread, which every path into this method must
     * respect.
     */
    private fun applyConf(it: LayoutConf) {
        conf = it.layout
        cachedLayout = conf
        layoutLiveData.value = conf
    }

    suspend fun onFabClick(activity: MainActivity?, routerTarget: String?) {
        if (activity == null) {
            return
        }
        if (routerTarget.isNullOrBlank()) {
            if (DebugFlags.debug) {
                Log.w("TTLayoutConfig", "on fab click but click url is null or black return!")
            }
            return
        }

        val navigationHost = activity.navigationHost
        // The suffix test is case-sensitive, so a target ending in ".APK" goes to handleRoute
        // instead of the installer.
        if (routerTarget.endsWith(".apk")) {
            ApkInstallUtils.installFromUrl(activity, routerTarget, true)
        } else {
            handleRoute(routerTarget, navigationHost, activity)
        }
    }

    /**
     * 保存布局配置
     * 将配置保存到内存缓存和本地存储
     */
    private fun saveConf(conf: LayoutConf) {
        applyConf(conf)

        // Writes the whole LayoutConf as JSON under the "layout_conf" key that init reads back. If
        // no uid is set, checkNotNull throws after the in-memory layout has already been applied.
        ChatStorage.prefsFor(checkNotNull(LoginManager.uid))
            .putString("layout_conf", JsonHelper.instance.toJson(conf))
    }

    /**
     * 刷新布局配置
     * 从服务器重新获取最新配置并保存
     */
    suspend fun loadLayoutConf(): Result<LayoutConf> = refresh()

    /** The kind of the call last started from a chat (true: video), recorded before the call starts (IMDepImpl.sendCard). */
    var lastCallVideo: Boolean? = null
    /**
     * lastCallVideo stays null until one of these runs; each later call overwrites it.
     */
    fun onVideoCall() { lastCallVideo = true }
    fun onVoiceCall() { lastCallVideo = false }

    /**
     * Makes a single fetch with no retry and no cache fallback; a failure is returned as is and
     * leaves the current conf unchanged.
     */
    suspend fun refresh(): Result<LayoutConf> {
        return withCoroutineContext { token ->
            LayoutConfApi.default().fetchLayout(token)
        }.onSuccess { saveConf(it) }
    }
}
