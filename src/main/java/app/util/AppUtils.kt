/*
 * Shared helpers for the app, all held by one object whose members are also exposed as statics to
 * Java. It caches the Application and a Vibrator, wraps Glide, and reads the session's payment
 * channels to show or hide pay buttons. Most navigation funnels through handleRoute, which sends
 * route strings to web pages, deep links, match flows or plain router pages. Gated actions pass
 * through tryNavTo, which maps a function id to an ACL permission and either runs the block or
 * shows the matching dialog. loginFlow chains session, teenager-mode, profile and config checks
 * before handleProfile finishes sign-in. The file also covers dialogs, toasts, popups, relation
 * and blacklist requests, and Glide image-header parsing.
 */
package app.util

import app.util.dp
import com.tencent.mmkv.MMKV
import app.party.model.ConfigHolder
import app.debug.DebugFlags
import app.navigation.NavigationHost
import app.result.Result
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ActivityNotFoundException
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Environment.MEDIA_MOUNTED
import android.os.Looper
import android.os.Vibrator
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.JsPromptResult
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.alert.dialog.CommonAlertParamsFunction
import app.alert.helper.fetchPopUps
import app.alert.helper.markPopUpsShown
import app.chat.replaceWithChat
import app.common.LoginStorage
import app.common.ClickableTextSpan
import app.common.NavToVideoMatchBlock
import app.common.NavToVoiceMatchBlock
import app.common.PartyJoinRunner
import app.common.PartySessionNavigator
import app.common.UserDetailNavRunner
import app.feature.auth.status.LevelNotEnoughParamsFunction
import app.gallery.GalleryResult
import app.gallery.GalleryResultHandler
import app.home.RealPersonAuthParams
import app.home.UserConfigTask
import app.home.reportMessage
import app.home.mission.ui.MissionDialog
import app.home.updateTeenagerModePwd
import app.login.LoginManager
import app.login.loginWithMobToken
import app.login.requestMobToken
import app.party.session.PartyMessageParamsBuilder
import app.party.cache.PartyVM
import app.payment.ChargeReason
import app.payment.ChargeScene
import app.payment.chargeCoins
import app.payment.chargeVip
import app.relation.deleteRelation
import app.session.chat2.PinTopApi
import app.ui.dialog.confirm.ConfirmPrompt as ConfirmDialog
import app.ui.dialog.LoadingDialog
import app.ui.dialog.MoreActionParamsFunction
import app.ui.dialog.addToBlacklist
import app.ui.dialog.removeFromBlacklist
import app.user.detail.ReportUserFragment
import app.user.guid.UserGuidHolder
import com.blankj.utilcode.util.ProcessUtils
import android.graphics.drawable.Animatable as AnimationControl
import com.bumptech.glide.Glide
import app.common.AppRequestManager
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.request.target.Target
import com.garrerix.android.core.ApkInstallUtils
import com.garrerix.android.features.alert.CommonAlertInfo
import com.garrerix.android.features.alert.helper.PopUpsRespModal
import com.garrerix.android.features.home.MainActivity
import com.garrerix.android.features.me.TitanProfileResp
import com.garrerix.android.features.teenager.TeenagerEnabledFailure
import com.garrerix.android.R
import com.scwang.smart.refresh.header.ClassicsHeader
import app.chat.model.ChatScene
import core.chat.query.ChatRequest
import core.chat.store.ChatStore
import app.party.model.UserSession
import app.net.ApiEnvironment
import app.message.util.toErrorResult
import core.ext.launchUi
import core.ext.openCustomerService
import app.message.util.parseQueryParams
import core.ext.pop
import app.message.util.safeRequest
import app.message.util.reportFailure
import app.message.util.showTip
import app.message.util.showResToast
import app.navigation.RouterHolder
import core.sdk.SdkLoader
import core.sdk.SdkModule
import app.net.ApiHelper
import app.home.LogoutCoroutine
import app.home.LogoutTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import pb.User
import pub.fury.im.common.error.CancelFailure
import pub.fury.im.common.error.LoginStateFailure
import pub.fury.im.common.error.UnknownFailure
import pub.fury.im.domain.entity.EUser
import pub.fury.im.features.user.AuthResp
import pub.fury.im.features.user.UserInfo
import pub.fury.lib.meta.Failure
import pub.fury.login.mobauth.MobAuthSdkFailure
import pub.fury.platform.conf.AppConfig
import pub.fury.platform.conf.PaymentInfo
import pub.fury.platform.ui.webview.JSResponse
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import app.api.ViewIds

/**
 * App-wide helpers (the app object, toasts, pop-ups, ACL gates, routing, payment channels, list data). Java calls
 * them statically (AppUtils.x), Kotlin as members of this object.
 */
object AppUtils {
    /**
     * Starts every given animation in argument order; with no arguments nothing happens.
     */
    @JvmStatic
    fun startAll(vararg fs: AnimationControl) {
        fs.forEach { f -> f.start() }
    }

    @JvmStatic
    fun stopAll(vararg fs: AnimationControl) {
        fs.forEach { f -> f.stop() }
    }

    /**
     * True when at least one animation reports running; any() returns false when called with no
     * arguments.
     */
    @JvmStatic
    fun anyRunning(vararg fs: AnimationControl) = fs.any { f -> f.isRunning() }

    /**
     * Glide.with is cast to the app's request manager type, so this relies on Glide's setup
     * handing out AppRequestManager instances; any other type makes the cast throw
     * ClassCastException. Each getBinding, glide, glideWith and with overload below forwards to
     * one of these two.
     */
    @JvmStatic
    fun getGlideRequestManager(view: View) = Glide.with(view) as AppRequestManager
    @JvmStatic
    fun getGlideRequestManager(fragment: Fragment) = Glide.with(fragment) as AppRequestManager
    @JvmStatic
    fun getBinding(view: View) = getGlideRequestManager(view)
    @JvmStatic
    fun getBinding(fragment: Fragment) = getGlideRequestManager(fragment)
    @JvmStatic
    fun glide(view: View) = getGlideRequestManager(view)
    @JvmStatic
    fun glide(fragment: Fragment) = getGlideRequestManager(fragment)
    @JvmStatic
    fun glideWith(view: View) = getGlideRequestManager(view)
    @JvmStatic
    fun glideWith(fragment: Fragment) = getGlideRequestManager(fragment)
    @JvmStatic
    fun with(view: View) = getGlideRequestManager(view)
    @JvmStatic
    fun with(fragment: Fragment) = getGlideRequestManager(fragment)

    /**
     * Asks each parser in turn for the image type and returns the first one that is not UNKNOWN. A
     * null stream gives UNKNOWN without consulting any parser.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun getImageType(
        parsers: List<ImageHeaderParser>,
        stream: InputStream?,
        arrayPool: ArrayPool
    ): ImageHeaderParser.ImageType {
        if (stream == null) {
            return ImageHeaderParser.ImageType.UNKNOWN
        }
        // Streams without mark support are wrapped in Glide's pooled buffered stream, because
        // every parser needs to rewind to the same starting byte.
        val reader = if (!stream.markSupported()) RecyclableBufferedInputStream(stream, arrayPool) else stream
        // 5 MB mark limit
        reader.mark(5242880)
        // The finally block resets after each parser, whether it returned or threw, so the next
        // parser starts reading from the marked position again.
        return parseImageType(parsers) { parser ->
            try {
                parser.getType(reader)
            } finally {
                reader.reset()
            }
        }
    }


    /**
     * Same walk as getImageType, but for EXIF orientation. A null stream or no parser match gives
     * -1.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun getOrientation(
        parsers: List<ImageHeaderParser>,
        stream: InputStream?,
        arrayPool: ArrayPool
    ): Int {
        if (stream == null) {
            return -1
        }
        val reader: InputStream = if (!stream.markSupported()) RecyclableBufferedInputStream(
            stream,
            arrayPool
        ) else stream
        // 5 MB mark limit
        reader.mark(5242880)
        return parseWithParsers(parsers) { parser ->
            try {
                parser.getOrientation(reader, arrayPool)
            } finally {
                reader.reset()
            }
        }
    }

    /**
     * Process-wide Application cache, set through setApp or filled lazily by getApp.
     */
    @SuppressLint("StaticFieldLeak")
    @JvmStatic
    var application: Application? = null

    /**
     * Filled once by getVibrator and reused afterwards.
     */
    private var vibrator : Vibrator? = null

    @JvmStatic
    var primaryFlag: Boolean? = null
    @JvmStatic
    var secondaryFlag: Boolean? = null
    @JvmStatic
    var tertiaryFlag: Boolean? = null

    /**
     * Returns the cached Application. When none is cached, it falls back to reflection, calling
     * getApplication on the ActivityThread object held by ActivityTracker. Any reflection error is
     * printed and swallowed. If the result is still null, it throws NullPointerException.
     */
    @JvmStatic
    fun getApp(): Application {
        val current = application
        if (current != null) {
            return current
        }
        var app: Application? = null
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val at = ActivityTracker.instance.activityThread
            if (at != null) {
                val result = activityThreadClass.getMethod("getApplication").invoke(at)
                if (result != null) {
                    app = result as Application
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Caching goes through setApp, so a reflected Application also gets the activity lifecycle
        // callbacks and the init task.
        setApp(app)
        if (application == null) throw NullPointerException("reflect failed.")
        Log.i("Utils", ProcessUtils.getCurrentProcessName() + " reflect app success.")
        return application!!
    }

    /**
     * Lazily fetches the vibrator system service through getApp, so the first call can trigger the
     * reflection fallback.
     */
    @JvmStatic
    fun getVibrator(): Vibrator? {
        if (vibrator == null) {
            vibrator = getApp().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?
        }
        return vibrator
    }

    /**
     * A null argument is only logged. The first non-null Application is cached, the activity
     * tracker is registered, and AppInitTask is queued on a background pool. A later, different
     * Application moves the tracker over and clears its activity list. Passing the same instance
     * again does nothing.
     */
    @JvmStatic
    fun setApp(app: Application?) {
        if (app == null) {
            Log.e("Utils", "app is null.")
            return
        }
        if (application == null) {
            application = app
            application!!.registerActivityLifecycleCallbacks(ActivityTracker.instance)
            val tasks = arrayOf<Runnable>(AppInitTask())
            for (task in tasks) {
                // cached pool (-2) with normal priority (5)
                val service: ExecutorService = synchronized(ThreadPools.typePriorityPools) {
                    val pools = ThreadPools.typePriorityPools[-2]
                    if (pools == null) {
                        val newPools = ConcurrentHashMap<Int, ExecutorService>()
                        val created = ThreadPools.PoolFactory.createPool(-2, 5)
                        newPools[5] = created
                        ThreadPools.typePriorityPools[-2] = newPools
                        created
                    } else {
                        var existing = pools[5]
                        if (existing == null) {
                            existing = ThreadPools.PoolFactory.createPool(-2, 5)
                            pools[5] = existing
                        }
                        existing
                    }
                }
                service.execute(task)
            }
        } else {
            if (application == app) return
            ActivityTracker.instance.activityList.clear()
            application!!.unregisterActivityLifecycleCallbacks(ActivityTracker.instance)
            application = app
            application!!.registerActivityLifecycleCallbacks(ActivityTracker.instance)
        }
    }

    @JvmStatic
    fun isMediaUri(uri: Uri?) = uri != null && ContentResolver.SCHEME_CONTENT == uri.scheme && MediaStore.AUTHORITY == uri.authority

    /**
     * Returns the first payment entry of the session whose channel is "wxpayh5", or null when the
     * list has none. getAlipayInfo and getAlipayH5Info do the same for "alipay" and "alipayh5".
     */
    @JvmStatic
    fun getWxPayInfo(): PaymentInfo? {
        val list = UserSession.paymentList()
        val iter = list.iterator()
        while (iter.hasNext()) {
            val model = iter.next()
            if (model.channel == "wxpayh5") {
                return model
            }
        }
        return null
    }

    /**
     * Shows or hides three optional views depending on which payment channels the session offers:
     * v1 for wxpayh5, v2 for alipayh5, v3 for alipay. A missing channel sets GONE, so no space is
     * kept; null views are skipped.
     */
    @JvmStatic
    fun updateVisibility(v1:View?,v2:View?,v3:View?) {
        if (getWxPayInfo() != null) {
            v1?.visibility = View.VISIBLE
        } else {
            v1?.visibility = View.GONE
        }
        if (getAlipayH5Info() != null) {
            v2?.visibility = View.VISIBLE
        } else {
            v2?.visibility = View.GONE
        }
        if (getAlipayInfo() != null) {
            v3?.visibility = View.VISIBLE
        } else {
            v3?.visibility = View.GONE
        }
    }

    @JvmStatic
    fun getAlipayInfo(): PaymentInfo? {
        val list = UserSession.paymentList()
        val iter = list.iterator()
        while (iter.hasNext()) {
            val model = iter.next()
            if (model.channel == "alipay") {
                return model
            }
        }
        return null
    }

    @JvmStatic
    fun getAlipayH5Info(): PaymentInfo? {
        val list = UserSession.paymentList()
        val iter = list.iterator()
        while (iter.hasNext()) {
            val model = iter.next()
            if (model.channel == "alipayh5") {
                return model
            }
        }
        return null
    }

    /**
     * A failed request is turned into null instead of being thrown, so callers see null both for
     * failure and for a missing list.
     */
    @JvmStatic
    suspend fun getPopUpList(): List<PopUpsRespModal>? {
        val resp = safeRequest { fetchPopUps() }.getOrNull()
        return resp?.list
    }

    /** Other name of [reportPopUpsShown] (the pop-up controller's). */
    suspend fun pollUntilReady(ids: List<String>) = reportPopUpsShown(ids)

    /**
     * Reports the ids as one comma-joined string and retries on failure. Trace with every request
     * failing: attempts run at attempt 0, 1, 2 and 3, and each is followed by a 5-second delay,
     * giving 4 requests and about 20 seconds before it returns. An empty id list sends nothing.
     */
    @JvmStatic
    suspend fun reportPopUpsShown(ids: List<String>) {
        if (ids.isEmpty()) {
            return
        }
        val joined = ids.joinToString(",")
        val maxRetry = 3
        var attempt = 0
        while (true) {
            val result = safeRequest { markPopUpsShown(joined) }
            if (result.getOrNull() != null) {
                return
            }
            delay(5000L)
            if (attempt == maxRetry) {
                return
            }
            attempt++
        }
    }

    @JvmStatic
    fun isEmpty(sequence: CharSequence?): Boolean {
        return sequence == null || sequence.isEmpty()
    }

    /**
     * Width in pixels of the default display as reported by getSize, or -1 when no WindowManager
     * is available.
     */
    @JvmStatic
    fun getScreenWidth(): Int {
        val display = getApp().getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                ?: return -1
        val point = Point()
        display.defaultDisplay
            .getSize(point)
        return point.x
    }

    /**
     * Builds a pull-to-refresh header without the last-updated time, coloured from the app's
     * refresh colour resources.
     */
    @JvmStatic
    fun createHeader(context: Context): ClassicsHeader {
        return ClassicsHeader(context).apply {
            setEnableLastTime(false)
            setPrimaryColor(ContextCompat.getColor(this.context, R.color.refresh_header_primary))
            setAccentColor(ContextCompat.getColor(this.context, R.color.refresh_header_accent))
        }
    }

    /**
     * Chooses where the video cache lives. The external app cache is used only when storage is
     * mounted and the API level is 28 or lower. Otherwise the internal cacheDir is used, then a
     * hard-coded /data/data path as a last resort. Only the "video-cache" File is returned; this
     * method does not create it.
     */
    @JvmStatic
    fun getVideoCacheDir(context: Context): File {
        var appCacheDir: File? = null
        var externalStorageState: String = ""
        try {
            // getExternalStorageState can throw NullPointerException, which is caught; the state
            // then stays empty and fails the MEDIA_MOUNTED check.
            externalStorageState = Environment.getExternalStorageState()
        } catch (ignored: NullPointerException) {

        }
        if (MEDIA_MOUNTED == externalStorageState && Build.VERSION.SDK_INT <= 28) {
            appCacheDir = getExternalCacheDir(context)
        }
        if (appCacheDir == null) {
            appCacheDir = context.cacheDir
        }
        if (appCacheDir == null) {
            val cacheDirPath = "/data/data/" + context.packageName + "/cache/"
            Log.e("HttpProxyCacheDebuger", "Can't define system cache directory! '$cacheDirPath%s' will be used.")
            appCacheDir = File(cacheDirPath)
        }
        return File(appCacheDir, "video-cache")
    }

    /**
     * Builds <external storage>/Android/data/<package>/cache and creates it when missing. It
     * returns null when the directory cannot be created, which makes getVideoCacheDir fall back to
     * internal storage.
     */
    private fun getExternalCacheDir(context: Context): File? {
        val dataDir = File(File(Environment.getExternalStorageDirectory(), "Android"), "data")
        val appCacheDir =
            File(File(dataDir, context.packageName), "cache")
        return if (appCacheDir.exists() || appCacheDir.mkdirs()) {
            appCacheDir
        } else {
            Log.e("HttpProxyCacheDebuger", "Unable to create external cache directory")
            null
        }
    }

    /**
     * Loads or creates the chat with userId through ChatStore. It then either replaces the current
     * page with the chat or pushes the "session2" page. A successful load without a chat is only
     * logged in debug builds. A failed load is reported through reportFailure.
     */
    @JvmStatic
    suspend fun startChat(
        router: NavigationHost,
        userId: Long,
        replaceCurrent: Boolean = false,
        scene: ChatScene = ChatScene.CustomScene("")
    ) {
        val result = ChatStore.loadChat(ChatRequest(userId, true, scene))
        if (result is Result.Success) {
            val chat = result.value.chat
            if (chat == null) {
                if (DebugFlags.error) {
                    Log.e("CHAT", "cant find this chat with userId -> $userId", null)
                }
            } else if (replaceCurrent) {
                replaceWithChat(router, chat)
            } else {
                router.navigate("session2", mapOf("chat" to chat))
            }
        }
        if (result is Result.Failure) {
            result.failure.reportFailure(true)
        }
    }

    /**
     * Answers a WebView JS prompt with a JSON-encoded JSResponse whose first field is 1;
     * confirmJsError sends 0 instead.
     */
    @JvmStatic
    fun confirmJsSuccess(n: JsPromptResult) = n.confirm(ApiHelper.gson().toJson(JSResponse(1, "", "")))

    @JvmStatic
    fun confirmJsError(n: JsPromptResult) = n.confirm(ApiHelper.gson().toJson(JSResponse(0, "", "")))

    /**
     * True only when both sizes are concrete (not Glide's SIZE_ORIGINAL) and fit within 512x384.
     * For example, 512x384 passes, while 513x100 and SIZE_ORIGINAL x 100 fail.
     */
    @JvmStatic
    fun isValidSize(targetWidth: Int, targetHeight: Int): Boolean {
        val maxWidth = 512
        val maxHeight = 384
        return targetWidth != Target.SIZE_ORIGINAL && targetHeight != Target.SIZE_ORIGINAL && targetWidth <= maxWidth && targetHeight <= maxHeight
    }

    /**
     * True when the user's level is below the match coin limit and their coins are zero or less.
     * The limit is 30 for voice and 50 for video unless the param config gives other values. For
     * example, voice with no config, level 12 and 0 coins gives true, and the match methods then
     * open the coin charge instead of the match.
     */
    @JvmStatic
    fun checkCoinLimit(isVoice: Boolean): Boolean {
        val paramConf = ConfigHolder.Default.paramConf
        val coinLimit: Int
        if (isVoice) {
            coinLimit = paramConf?.voiceMatchCoinLimit ?: 30
        } else {
            coinLimit = paramConf?.videoMatchCoinLimit ?: 50
        }
        return LoginManager.level < coinLimit && LoginManager.coins <= 0
    }

    /**
     * Fire-and-forget on GlobalScope with its own SupervisorJob. The request outlives the caller's
     * lifecycle, and no result or error reaches the caller. saveTeenagerModePwd below works the
     * same way.
     */
    @JvmStatic
    fun postMessage(message: String) {
        GlobalScope.launch(Dispatchers.Main + SupervisorJob()) {
            reportMessage(message)
        }
    }

    @JvmStatic
    fun saveTeenagerModePwd(teenagerModePwd: String) {
        GlobalScope.launch(Dispatchers.Main + SupervisorJob()) {
            updateTeenagerModePwd(teenagerModePwd)
        }
    }

    /**
     * Looks up the party in the activity-scoped PartyVM. When the room has a free seat or the user
     * is VIP, it enters the party page. Otherwise it offers VIP and starts the VIP charge for the
     * PARTY_FULL scene if the user confirms. A null activity or an unknown party id ends early.
     */
    @JvmStatic
    suspend fun joinParty(router: NavigationHost, fragmentActivity: FragmentActivity?, partyId: Long, msgId: Long? = null) {
        if (fragmentActivity == null) {
            return
        }
        val vmLazy: Lazy<PartyVM> = fragmentActivity.viewModels()
        val party = vmLazy.value.findParty(partyId)
        if (party == null) {
            showTip("")
            return
        }
        if (party.memberCount < party.maxMembers || LoginManager.isVip) {
            if (msgId != null && DebugFlags.debug) Log.d("PartySessionVM/P", "" + msgId)
            // navigateForResult suspends until the party page returns, so the leave below runs
            // only after the user exits the session.
            router.navigateForResult<Any>("sessionParty", setup = PartyMessageParamsBuilder(party, msgId))
            // NonCancellable makes leaveParty still run if the calling coroutine was cancelled
            // while the party page was open.
            withContext(NonCancellable) {
                vmLazy.value.leaveParty(party)
            }
            return
        }
        val confirmed = ConfirmDialog.show(
            title = "",
            message = "当前群里人数已爆满，开通VIP后\n可随意进入所有爆满房间",
            cancelable = true,
            singleButton = true,
            emphasize = true,
            cancelOnTouchOutside = false,
            actionText = "点击立即开通"
        )
        if (confirmed != true) {
            return
        }
        val app = getApp()
        val scene = ChargeScene.PARTY_FULL
        // chargeVip gets the Application rather than the activity, and only a failure is reported;
        // success gives no feedback here.
        val result = chargeVip(router, scene, scene.defaultReason(), "", app)
        if (result is Result.Failure) {
            result.failure.reportFailure(true)
        }
    }

    /**
     * Makes the terms and privacy phrases inside origin clickable, and each opens its URL on the
     * "web" page. Null URLs fall back to the content host's terms_of_service and privacy_policy
     * paths. Both phrases come from string resources and must appear in origin; only their first
     * occurrence gets a span.
     */
    @JvmStatic
    @JvmOverloads
    fun buildTermsSpan(
        context: Context,
        router: NavigationHost,
        origin: String,
        termsUrl: String? = null,
        privacyUrl: String? = null,
        color: Int = Color.BLACK
    ): SpannableStringBuilder {
        val termsUrlFinal = termsUrl ?: ApiEnvironment.contentHost + "/term/terms_of_service"
        val privacyUrlFinal = privacyUrl ?: ApiEnvironment.contentHost + "/term/privacy_policy"

        if (DebugFlags.verbose) Log.v("SPAN", "terms: $termsUrlFinal \nprivacy: $privacyUrlFinal")

        val text = SpannableStringBuilder(origin)
        val terms = context.getString(2131887227)
        val privacy = context.getString(2131886845)

        val clickable = ClickableTextSpan(color, onClick = {
            router.navigate("web", mapOf("url" to termsUrlFinal, "debug" to false))
        })
        val clickable2 = ClickableTextSpan(color, onClick = {
            router.navigate("web", mapOf("url" to privacyUrlFinal, "debug" to false))
        })

        val indexTerms = origin.indexOf(terms)
        val indexPrivacy = origin.indexOf(privacy)

        text.setSpan(clickable, indexTerms, indexTerms + terms.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        text.setSpan(clickable2, indexPrivacy, indexPrivacy + privacy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return text
    }

    @JvmStatic
    @JvmName("buildTermsSpanOf")
    fun Context.buildTermsSpan(router: NavigationHost, origin: String) = buildTermsSpan(this, router, origin)

    /**
     * Runs the sign-in checks in order: a session id must exist, teenager mode must be off, and
     * the login profile must load. Then the user config, global config and layout config are
     * initialised one after another. The first failure goes to onFailure and stops the chain. When
     * every step passes, handleProfile decides whether onSuccess runs now or after a profile or
     * auth page.
     */
    @JvmStatic
    suspend fun loginFlow(
        owner: Context,
        onFailure: suspend (Failure) -> Unit,
        onSuccess: suspend () -> Unit
    ) {
        val sid = LoginManager.sessionId
        if (sid.isNullOrEmpty()) {
            onFailure(LoginStateFailure("sid is null or empty"))
            return
        }
        if (LoginStorage.getStore().getBoolean("teenager_mode", false)) {
            onFailure(TeenagerEnabledFailure())
            return
        }
        val (profileFailure, profile) = LoginManager.getLoginInfo().toPair()
        if (profileFailure != null) {
            onFailure(profileFailure)
            return
        }
        // A Result that is neither Success nor Failure is treated as a programming error and
        // throws. Global config and layout config run only after the previous step succeeded.
        var result: Result<Any?> = UserConfigTask.init(owner, "login")
        if (result !is Result.Failure) {
            if (result !is Result.Success) {
                throw RuntimeException("unknown Result type $result")
            }
            result = loadGlobalConfig()
            if (result is Result.Success) result = app.common.TTLayoutConfig.init()
        }
        val failure = result.toPair().first
        if (failure == null) {
            if (DebugFlags.debug) Log.d("CONFIG", "trump -> " + UserSession.skipAcl())
            handleProfile(profile, onFailure, onSuccess)
            return
        }
        onFailure(failure)
    }

    // Other spellings of loginFlow (login pages): on the activity, with the router, or with these parameter names
    @JvmStatic
    suspend fun Context.loginFlow(router: NavigationHost, onFailure: suspend (Failure) -> Unit, onSuccess: suspend () -> Unit) =
        loginFlow(this, onFailure, onSuccess)

    @JvmStatic
    @JvmName("loginFlowOf")
    suspend fun Context.loginFlow(failureHandler: suspend (Failure) -> Unit, successDelay: suspend () -> Unit) =
        loginFlow(this, failureHandler, successDelay)

    /**
     * A basic profile state of 2 is checked first and sends the user to "setBasicProfile". Only
     * otherwise does a real-person state of 2 send them to "realPersonAuth". A page result other
     * than true becomes CancelFailure. Whenever sign-in proceeds, LoginManager.onProfileReady runs
     * before onSuccess. A null resp skips both pages.
     */
    @JvmStatic
    suspend fun handleProfile(
        resp: TitanProfileResp?,
        onFailure: (suspend (Failure) -> Unit)?,
        onSuccess: (suspend () -> Unit)?
    ) {
        if (resp != null && resp.basicProfileState == 2) {
            val router = RouterHolder.getInstance()
            val confirmed = router.navigateForResult("setBasicProfile") as Boolean?
            if (confirmed == true) {
                LoginManager.onProfileReady()
                if (onSuccess != null) {
                    onSuccess()
                }
            } else if (onFailure != null) {
                onFailure(CancelFailure())
            }
            return
        }
        if (resp != null && resp.realPersonState == 2) {
            val router = RouterHolder.getInstance()
            val confirmed = router.navigateForResult("realPersonAuth", setup = RealPersonAuthParams) as Boolean?
            if (confirmed == true) {
                LoginManager.onProfileReady()
                if (onSuccess != null) {
                    onSuccess()
                }
            } else if (onFailure != null) {
                onFailure(CancelFailure())
            }
            return
        }
        LoginManager.onProfileReady()
        if (onSuccess != null) {
            onSuccess()
        }
    }

    /**
     * Sets the stored "privacy_show" flag only when the privacy page returns true. A dismissed
     * page or any other result returns false and leaves the flag unchanged.
     */
    @JvmStatic
    suspend fun confirmPrivacy(router: NavigationHost): Boolean {
        val result = router.navigateForResult("privacyConfirm") as Boolean?
        if (result == true) {
            LoginStorage.getStore().putBoolean("privacy_show", true)
            return true
        }
        return false
    }

    /**
     * Chains loading the Auth SDK, requesting a mobile token, logging in with that token and type,
     * and saving the auth response on success. Whatever the chain yields is returned. Failures are
     * only logged, with the SDK error code when there is one and only when info logging is on.
     */
    @JvmStatic
    suspend fun mobAuth(context: Context, type: Int): Result<AuthResp> {
        val result = SdkLoader.ensureLoaded(SdkModule.Auth)
            .andThen { requestMobToken(context) }
            .andThen { token -> loginWithMobToken(token, type) }
            .onSuccessDo { resp -> LoginManager.saveAuth(resp) }
        if (result is Result.Failure) {
            val failure = result.failure
            if (DebugFlags.info) {
                val code = (failure as? MobAuthSdkFailure)?.code
                Log.i("AUTH", "on mob auth failed[${failure.javaClass.simpleName}]: msg==${failure.msg} code==$code")
            }
        }
        return result
    }

    /**
     * Succeeds silently when dir already is a directory or can be created. It throws IOException
     * when the path exists as a regular file or mkdirs fails.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun ensureDir(dir: File) {
        if (dir.exists()) {
            if (!dir.isDirectory) {
                throw IOException("File $dir is not directory!")
            }
        } else {
            val success = dir.mkdirs()
            if (!success) {
                throw IOException(
                    String.format(
                        "Directory %s can't be created",
                        dir.absolutePath
                    )
                )
            }
        }
    }

    /**
     * Picker values "18" to "99" (82 entries). getHeightList gives "100cm" to "250cm" (151
     * entries), and getWeightList gives "35kg" to "100kg" (66 entries).
     */
    @JvmStatic
    fun getAgeList(): Array<String> {
        val heightList = ArrayList<String>()
        for (h in 18..99) {
            heightList.add(h.toString() + "")
        }
        return heightList.toTypedArray()
    }


    @JvmStatic
    fun getHeightList(): Array<String> {
        val heightList = ArrayList<String>()
        for (h in 100..250) {
            heightList.add(h.toString() + "cm")
        }
        return heightList.toTypedArray()
    }

    @JvmStatic
    fun getWeightList(): Array<String> {
        val heightList = ArrayList<String>()
        for (h in 35..100) {
            heightList.add(h.toString() + "kg")
        }
        return heightList.toTypedArray()
    }

    /**
     * Joins the filled-in fields in the order city, age, height, job with " | ". An age of 0, a
     * height of "0" and null or empty strings are left out. For example, city "A", age 25, height
     * "0", empty job gives "A | 25", and a user with nothing set gives an empty string.
     */
    @JvmStatic
    fun userInfoSummary(userInfo: UserInfo): String {
        val list = ArrayList<String>()
        val city = userInfo.city
        if (!city.isNullOrEmpty()) {
            list.add(city)
        }
        val age = userInfo.age
        if (age != 0) {
            list.add(age.toString() + "")
        }
        val height = userInfo.height
        if (!height.isNullOrEmpty() && height != "0") {
            list.add(height)
        }
        val job = userInfo.job
        if (!job.isNullOrEmpty()) {
            list.add(job)
        }
        return list.joinToString(" | ")
    }

    /**
     * Null, empty or unparseable values fall back to defaultValue. The default is parsed without a
     * catch, so it must itself be a valid colour string.
     */
    @JvmStatic
    @JvmOverloads
    fun parseColorOrDefault(value: String?, defaultValue: String = "#000000") =
            if (value == null || value.isEmpty()) {
                Color.parseColor(defaultValue)
            } else {
                try {
                    Color.parseColor(value)
                } catch (e: IllegalArgumentException) {
                    Color.parseColor(defaultValue)
                }
            }

    /**
     * Builds a Failure result wrapping a bare RuntimeException, for callers that need a generic
     * error of any result type.
     */
    @JvmStatic
    fun <T> unknownFailure(): Result<T> = Result.Failure(UnknownFailure(RuntimeException()))

    @JvmStatic
    suspend fun pinChatTop(chatId: Long, targetId: Long): Result<Unit> {
        return safeRequest { PinTopApi.pin(chatId, targetId) }
    }

    @JvmStatic
    suspend fun unpinChatTop(chatId: Long, targetId: Long): Result<Unit> {
        return safeRequest { PinTopApi.unpin(chatId, targetId) }
    }

    /**
     * Opens the gallery picker only when both context and router are present; the handler passes
     * the picked result to onResult.
     */
    @JvmStatic
    fun openGallerySelector(router: NavigationHost?, context: Context?, onResult: (GalleryResult) -> Unit) {
        if (context != null) {
            if (router == null) {
                return
            }
            router.navigateWithCallback("gallerySelector", callback = GalleryResultHandler(context, onResult))
        }
    }

    @JvmStatic
    fun checkArgument(expression: Boolean, message: String) {
        if (!expression) {
            throw IllegalArgumentException(message)
        }
    }

    /**
     * Throws when called on the main looper's thread, for work that must stay off the UI thread.
     */
    @JvmStatic
    fun assertBackgroundThread(message: String) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            throw IllegalStateException(message)
        }
    }

    @JvmStatic
    fun <T> requireNonNull(obj: T?, message: String): T {
        when (obj) {
            null -> throw NullPointerException(message)
            else -> return obj
        }
    }

    @JvmStatic
    fun <T> requireNonNull(obj: T?): T {
        when (obj) {
            null -> throw NullPointerException("null reference")
            else -> return obj
        }
    }

    /**
     * Zoom levels must rise strictly, min < mid < max. For example, 1, 1, 3 fails on the first
     * check and 1, 3, 3 on the second.
     */
    @JvmStatic
    fun checkZoomLevels(minZoom: Float, midZoom: Float, maxZoom: Float) {
        if (minZoom >= midZoom) {
            throw IllegalArgumentException("Minimum zoom has to be less than Medium zoom. Call setMinimumZoom() with a more appropriate value")
        }
        if (midZoom >= maxZoom) {
            throw IllegalArgumentException("Medium zoom has to be less than Maximum zoom. Call setMaximumZoom() with a more appropriate value")
        }
    }

    @JvmStatic
    fun getLogTag(fragment: Fragment) = fragment.javaClass.simpleName

    @JvmStatic
    suspend fun initRouter(mode: String) {
    }

    /**
     * A non-null activity is required. When matching is enabled, the user is logged in and
     * checkCoinLimit(false) holds, the coin charge opens instead of the match. Every other case
     * goes through the ACL gate with function id 23 before navigating to video match. matchVoice
     * mirrors this with id 22 and the voice coin limit.
     */
    @JvmStatic
    suspend fun matchVideo(router: NavigationHost, activity: MainActivity?) {
        if (activity != null) {
            when (activity.homeViewModel.matchEnabled.value == true && LoginManager.isLoggedIn() && checkCoinLimit(false)) {
                true -> {
                    showVipDialog(activity, router)
                }
                else -> {
                    tryNavTo(activity, 23) {
                        (NavToVideoMatchBlock(router, null) as suspend () -> Any?)()
                    }
                }
            }
        }
    }

    @JvmStatic
    suspend fun matchVoice(router: NavigationHost, activity: MainActivity?) {
        if (activity != null) {
            when (activity.homeViewModel.matchEnabled.value == true && LoginManager.isLoggedIn() && checkCoinLimit(true)) {
                true -> {
                    showVipDialog(activity, router)
                }
                else -> {
                    tryNavTo(activity, 22) {
                        (NavToVoiceMatchBlock(router, null) as suspend () -> Any?)()
                    }
                }
            }
        }
    }

    /**
     * runGuarded, runGuardedDefault, runWithCheck, checkAuthStatus, runChecked and guardAction are
     * all the same ACL gate as tryNavTo under other names, with the router defaulting to the
     * shared RouterHolder instance.
     */
    @JvmStatic
    suspend fun runGuarded(activity: Activity?, funcId: Int, router: NavigationHost = RouterHolder.getInstance(), block: suspend () -> Unit) =
        tryNavTo(activity, funcId, router, block)
    /** The same gate as the chat list's jobs call it (`barrierId =`). */
    @JvmStatic
    suspend fun runGuarded(activity: Activity?, barrierId: Int, block: suspend () -> Unit) = tryNavTo(activity, barrierId, block = block)
    @JvmStatic
    suspend fun runGuardedDefault(activity: Activity?, funcId: Int, router: NavigationHost = RouterHolder.getInstance(), block: suspend () -> Unit) =
        tryNavTo(activity, funcId, router, block)
    @JvmStatic
    suspend fun runWithCheck(activity: Activity?, funcId: Int, router: NavigationHost = RouterHolder.getInstance(), block: suspend () -> Unit) =
        tryNavTo(activity, funcId, router, block)
    @JvmStatic
    suspend fun checkAuthStatus(activity: Activity?, funcId: Int, router: NavigationHost = RouterHolder.getInstance(), block: suspend () -> Unit) =
        tryNavTo(activity, funcId, router, block)
    @JvmStatic
    suspend fun runChecked(activity: Activity?, funcId: Int, router: NavigationHost = RouterHolder.getInstance(), block: suspend () -> Unit) =
        tryNavTo(activity, funcId, router, block)
    @JvmStatic
    suspend fun guardAction(activity: Activity?, funcId: Int, router: NavigationHost = RouterHolder.getInstance(), block: suspend () -> Unit) =
        tryNavTo(activity, funcId, router, block)
    /**
     * ACL gate used before gated actions. A non-MainActivity or null activity returns without
     * running block, while a session that skips ACL runs it at once. Otherwise the function id
     * picks an ACL permission value, which becomes a state that decides between running block and
     * a dialog. For example, funcId 22 reads voiceMatch; a value of -2 gives state 3, and the
     * real-person branch follows.
     */
    @JvmStatic
    suspend fun tryNavTo(
        activity: Activity?,
        funcId: Int,
        router: NavigationHost = RouterHolder.getInstance(),
        block: suspend () -> Unit
    ) {
        val mainActivity = activity as? MainActivity ?: return
        if (UserSession.skipAcl()) {
            block()
            return
        }
        val acl = ConfigHolder.Default.aclInfo
        // 1 allowed, 2 level too low, 3 real person auth needed, 4 blocked, 5 level upgrade needed, 6 not available
        val state = if (acl != null) {
            // Ids missing from this table read as permission 0, and so do all ids when the ACL
            // config has not loaded; both fall to state 6, the not-available dialog.
            val permission = when (funcId) {
                17 -> acl.permission17
                18 -> acl.permission18
                19 -> acl.permission19
                20 -> acl.permission20
                21 -> acl.permission21
                22 -> acl.voiceMatch
                23 -> acl.videoMatch
                24 -> acl.permission24
                25 -> acl.permission25
                32 -> acl.permission32
                33 -> acl.permission33
                34 -> acl.partySession
                35 -> acl.permission35
                36 -> acl.permission36
                37 -> acl.permission37
                38 -> acl.permission38
                39 -> acl.userDetail
                40 -> acl.permission40
                41 -> acl.permission41
                48 -> acl.activityMessage
                49 -> acl.permission49
                50 -> acl.permission50
                51 -> acl.permission51
                52 -> acl.permission52
                else -> 0
            }
            when (permission) {
                -4 -> 5
                -3 -> 4
                -2 -> 3
                -1 -> 2
                1 -> 1
                else -> 6
            }
        } else {
            6
        }
        when (state) {
            1 -> block()
            2 -> showLevelNotEnough(mainActivity, router, funcId)
            3 -> {
                // With the real-person check already passed, the user gets the under-review dialog
                // with a customer-service option. Otherwise a common alert with route
                // "realNameAuth" is shown, and its result is routed through handleRoute.
                val passed = LoginManager.authStatus?.realPerson?.passed ?: false
                if (passed) {
                    showAuthingDialog(mainActivity, router)
                } else {
                    val alertActivity = activity as? MainActivity
                    if (alertActivity != null) {
                        val info = CommonAlertInfo(
                            "",
                            "完成真人认证<br>赚钱机率提升<h2><font color=\"#FF0000\" size=\"5\">200</font></h2>%",
                            "",
                            "realNameAuth",
                            2131231752
                        )
                        showCommonAlert(alertActivity, router, info, false)
                    }
                }
            }
            4 -> {
                val alertActivity = activity as? MainActivity
                if (alertActivity != null) {
                    val info = CommonAlertInfo("", "", "", "", 2131231752)
                    showCommonAlert(alertActivity, router, info, false)
                }
            }
            5 -> showLevelDialog(mainActivity, router, funcId)
            6 -> showBasicNotAvailableDialog(mainActivity, router)
        }
    }

    /**
     * Confirming opens the customer-service chat. showBasicNotAvailableDialog below does the same
     * with a different message resource.
     */
    @JvmStatic
    suspend fun showAuthingDialog(activity: MainActivity, router: NavigationHost) {
        val confirmed = ConfirmDialog.show(
            title = activity.getString(2131886129),
            message = activity.getString(2131887298),
            cancelable = true,
            confirmHighlighted = true,
            showClose = false,
            confirmText = activity.getString(2131886349),
            router = router
        )
        if (confirmed == true) {
            openCustomerService(router, activity.chatRepository, LoginManager.sessionId)
        }
    }

    @JvmStatic
    suspend fun showBasicNotAvailableDialog(activity: MainActivity, router: NavigationHost) {
        val confirmed = ConfirmDialog.show(
            title = activity.getString(2131886129),
            message = activity.getString(2131886730),
            cancelable = true,
            confirmHighlighted = true,
            showClose = false,
            confirmText = activity.getString(2131886349),
            router = router
        )
        if (confirmed == true) {
            openCustomerService(router, activity.chatRepository, LoginManager.sessionId)
        }
    }

    /**
     * Starts a coin charge for the FRIENDS scene with the match-not-enough-coin reason, and shows
     * a toast only when the charge succeeds.
     */
    @JvmStatic
    suspend fun showVipDialog(activity: MainActivity, router: NavigationHost) {
        val result = chargeCoins(router, ChargeScene.FRIENDS, 0, ChargeReason.MATCH_NOT_ENOUGH_COIN, activity)
        if (result is Result.Success) {
            showToastRes(activity, 2131886273)
        }
    }

    /**
     * The alert page returns a route string. A non-empty one is handled in a coroutine launched on
     * the activity's UI scope rather than inline.
     */
    @JvmStatic
    suspend fun showCommonAlert(activity: MainActivity, router: NavigationHost, alteria: CommonAlertInfo, preCheck: Boolean) {
        val handle = router.navigateForResult("commonAlert", setup = CommonAlertParamsFunction(alteria, preCheck)) as String?
        if (!handle.isNullOrEmpty()) {
            activity.launchUi {
                handleRoute(handle, router, activity)
            }
        }
    }

    @JvmStatic
    fun showLevelRule(router: NavigationHost) {
        val host = ApiEnvironment.contentHost
        val url = (if (!host.endsWith("/")) "$host/" else host) + "text/grow_level_rule?sid=" + LoginManager.sessionId
        router.navigate("web", mapOf("url" to url, "debug" to false))
    }

    /**
     * The level argument is the ACL function id; aclFuncName names only ids 39 and 48 and formats
     * every other id as an empty name.
     */
    @JvmStatic
    suspend fun showLevelDialog(activity: MainActivity, router: NavigationHost, level: Int) {
        val confirmed = ConfirmDialog.show(
            title = activity.getString(2131886722),
            message = activity.getString(2131886449, aclFuncName(level)),
            cancelable = true,
            confirmHighlighted = true,
            showClose = false,
            confirmText = activity.getString(2131886349),
            router = router
        )
        if (confirmed == true) {
            openCustomerService(router, activity.chatRepository, LoginManager.sessionId)
        }
    }

    /**
     * When the level page returns true, the level rule web page opens.
     */
    @JvmStatic
    suspend fun showLevelNotEnough(activity: MainActivity, router: NavigationHost, level: Int) {
        val result = router.navigateForResult("levelNotEnough", setup = LevelNotEnoughParamsFunction(level)) as Boolean?
        if (result == true) {
            showLevelRule(router)
        }
    }

    @JvmStatic
    fun aclFuncName(level: Int) : String {
        return when (level) {
            39 -> "查看用户详情"
            48 -> "展示活动消息"
            else -> ""
        }
    }

    /**
     * The MMKV "beauty_guide" timestamp is written before the dialog shows, so it is recorded even
     * when the user declines. On confirm, the configured upgrade URL opens in a browser intent. A
     * missing URL or an absent browser only shows a tip.
     */
    @JvmStatic
    suspend fun promptBeautyUpgrade(context: Context) {
        MMKV.defaultMMKV().putLong("beauty_guide", System.currentTimeMillis())
        val message = "是否需要升级\"视频美颜\"功能？"
        val confirmed = ConfirmDialog.show(
            title = "",
            message = message,
            cancelable = true,
            singleButton = true,
            cancelOnTouchOutside = false,
            confirmHighlighted = true,
            showClose = false,
            confirmText = "",
            cancelText = ""
        )
        when (confirmed == true) {
            true -> {
                val url = ConfigHolder.Default.thirdPlatform?.internal?.beautyUpgrade?.url
                if (url == null || url.isEmpty()) {
                    showTip("")
                } else {
                    try {
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    } catch (ex: ActivityNotFoundException) {
                        showTip("打开浏览器失败，请确认手机上安装了浏览器")
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Dispatches a route string. Null or empty paths and a null activity are ignored. Any
     * exception thrown while handling sends the router to "page404".
     */
    @JvmStatic
    suspend fun handleRoute(path: String?, activityResultCaller: NavigationHost, activityContext: MainActivity?) {
        val url = path; val router = activityResultCaller; val activity = activityContext
        if (url == null || url.isEmpty()) {
            return
        }
        if (activity == null) {
            return
        }
        try {
            when {
                url.endsWith(".apk") && url.startsWith("https://") -> {
                    ApkInstallUtils.installFromUrl(activity, url, true)
                }
                url.startsWith("https://") -> {
                    openWeb(router, url)
                }
                url.startsWith("harden://") -> {
                    dealHardenUrl(url, activity, router)
                }
                // Party links and the mission dialog pass through the ACL gate with ids 34 and 35.
                // Any other string goes to router.navigate as a page name.
                url.startsWith("party?") -> {
                    tryNavTo(activity, 34) {
                        PartySessionNavigator(url, router, activity).navigate()
                    }
                }
                url == "voiceMatch" -> {
                    matchVoice(router, activity)
                }
                url == "videoMatch" -> {
                    matchVideo(router, activity)
                }
                url == "sessionCS" -> {
                    openCustomerService(router, activity.chatRepository, LoginManager.sessionId)
                }
                url == "mission" -> {
                    tryNavTo(activity, 35) { MissionDialog.showMissionDialog(router) }
                }
                // "pop" removes the router's current page by its class and does nothing when no
                // page is current.
                url == "pop" -> {
                    val current = router.current
                    if (current != null) {
                        router.pop(current.javaClass)
                    }
                }
                else -> {
                    router.navigate(url)
                }
            }
        } catch (ex: Exception) {
            router.navigate("page404")
        }
    }

    @JvmStatic
    suspend fun dealHardenUrl(url: String, activity: MainActivity, router: NavigationHost) {
        var uri = Uri.parse(url)
        val routePath = withContext(Dispatchers.Default) { uri.host }
        val params = uri.getQueryParameter("params") ?: ""
        when (routePath) {
            "videoMatch" -> matchVideo(router, activity)
            "voiceMatch" -> matchVoice(router, activity)
            "sessionParty" -> tryNavTo(activity, 34) {
                PartyJoinRunner(params, router, activity).run()
            }
            "user" -> tryNavTo(activity, 39) {
                UserDetailNavRunner(params, router).run()
            }
            else -> router.navigate(routePath, router.buildParams(routePath, parseQueryParams(params)))
        }
    }

    /**
     * Any "[sid]" placeholder in the URL is replaced with the session id. checkNotNull throws
     * IllegalStateException when the user has no session id.
     */
    @JvmStatic
    fun openWeb(router: NavigationHost, url: String) {
        val url = url.replace("[sid]", checkNotNull(LoginManager.sessionId))
        val params = mapOf("url" to url, "debug" to false)
        router.navigate("web", params)
    }

    /**
     * Only the first alive tracked activity is checked; if it is not the MainActivity, nothing
     * reloads.
     */
    @JvmStatic
    fun reloadMainActivity() {
        val activity = ActivityTracker.instance.activities.firstOrNull { ActivityStates.isAlive(it) }
        (activity as? MainActivity)?.reload()
    }

    /**
     * The loading dialog is hidden in both outcomes before the failure is reported or the success
     * toast shows. The request result is returned to the caller unchanged.
     */
    @JvmStatic
    suspend fun removeRelation(router: NavigationHost, userId: Long): Result<Any> {
        LoadingDialog.show(router)
        val result = safeRequest { deleteRelation(userId) }
        if (result is Result.Failure) {
            LoadingDialog.hide(router)
            result.failure.reportFailure(true)
        }
        if (result is Result.Success) {
            LoadingDialog.hide(router)
            showResToast(2131886179)
        }
        return result
    }

    /**
     * isBlocked tells the current state, so false adds the user to the blacklist and true removes
     * them. blockedToast is shown only after a successful add; removal uses a fixed message.
     */
    @JvmStatic
    suspend fun toggleBlacklist(router: NavigationHost, isBlocked: Boolean, userId: Long, blockedToast: String) {
        LoadingDialog.show(router)
        if (!isBlocked) {
            val result = safeRequest { addToBlacklist(userId) }
            if (result is Result.Failure) {
                LoadingDialog.hide(router)
                result.failure.reportFailure(true)
            }
            if (result is Result.Success) {
                LoadingDialog.hide(router)
                showTip("" + blockedToast)
            }
            return
        }
        val result = safeRequest { removeFromBlacklist(userId) }
        if (result is Result.Failure) {
            LoadingDialog.hide(router)
            result.failure.reportFailure(true)
        }
        if (result is Result.Success) {
            LoadingDialog.hide(router)
            showTip("已移出黑名单")
        }
    }

    /**
     * The more-action sheet returns an action code: 6 opens the report page, 7 toggles the
     * blacklist using name as the toast text, and 9 deletes the relation. Every code, including
     * unhandled ones and null for a dismissed sheet, is returned to the caller.
     */
    @JvmStatic
    suspend fun showMoreActions(
        router: NavigationHost,
        name: String,
        userId: Long,
        isBlocked: Boolean = false,
        isFriend: Boolean = false
    ): Int? {
        val action = router.navigateForResult("moreAction", setup = MoreActionParamsFunction(isFriend, isBlocked)) as Int?
        when (action) {
            6 -> ReportUserFragment.open(router, name, userId)
            7 -> toggleBlacklist(router, isBlocked, userId, name)
            9 -> removeRelation(router, userId)
        }
        return action
    }

    /**
     * Uses the comment field when it is non-empty, else nickname, else an empty string. The EUser
     * overload applies the same rule.
     */
    @JvmStatic
    fun getDisplayName(userInfo: User.UserInfo): String { with(userInfo) {
        val comment = this.comment
        val name = if (comment == null || comment.isEmpty()) nickname else this.comment
        return name ?: ""
    } }

    @JvmName("displayNameOf") fun User.UserInfo.getDisplayName() = getDisplayName(this)

    @JvmStatic
    fun getDisplayName(user: EUser): String { with(user) {
        val comment = this.comment
        val name = if (comment == null || comment.isEmpty()) nickname else this.comment
        return name ?: ""
    } }

    /**
     * Flips between 1 and 2. Any value other than 1 maps to 1, so 0 and 2 both give 1.
     */
    @JvmStatic
    fun toggleInt(value: Int) = when (value == 1) {
        true -> 2
        else -> 1
    }

    /**
     * Inflates resId, lets block set up the view, and places the popup relative to anchor in
     * screen coordinates. Alignments outside the handled Gravity values leave that axis at the
     * anchor's top-left corner.
     */
    @JvmStatic
    @JvmOverloads
    fun showPopupWindow(context: Context, anchor: View, resId: Int, horizontalAlign: Int = Gravity.CENTER_HORIZONTAL, verticalAlign: Int = Gravity.BOTTOM, horizontalOffset: Int = 0, verticalOffset: Int = 0, focusable: Boolean = false, touchable: Boolean = false, block : ((View) -> Unit)? = null) : PopupWindow{
        val contentView = LayoutInflater.from(context).inflate(resId, null, false)
        if (block != null) {
            block(contentView)
        }
        val win = PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, focusable)
        // A background drawable is set so the isOutsideTouchable setting on the next line has a
        // background to act through.
        win.setBackgroundDrawable(ColorDrawable())
        win.isOutsideTouchable = touchable
        val location = IntArray(2)
        anchor.getLocationOnScreen(location)
        var x = location[0]
        var y = location[1]
        // measure(0, 0) passes UNSPECIFIED for both axes, so the measured size is the content's
        // wanted size before the popup is shown.
        contentView.measure(0, 0)
        val parentWidth = anchor.width
        val pw = contentView.measuredWidth
        val parentHeight = anchor.height
        val ph = contentView.measuredHeight
        val offsetX = horizontalOffset
        val offsetY = verticalOffset
        when(horizontalAlign) {
            Gravity.CENTER_HORIZONTAL -> {
                // Centres on the anchor. For example, an anchor at x=100 with width 200 and a
                // popup width of 80 gives x = 100 + 60 = 160 before the offset. LEFT places the
                // popup's right edge on the anchor's left edge, and LEFT subtracts offsetX while
                // RIGHT adds it.
                x += -(pw - parentWidth) / 2 + offsetX
            }
            Gravity.LEFT -> {
                x -= pw + offsetX
            }
            Gravity.RIGHT -> {
                x += parentWidth + offsetX
            }
        }
        when(verticalAlign) {
            Gravity.TOP -> {
                y -= ph + offsetY
            }
            Gravity.BOTTOM -> {
                y += parentHeight + offsetY
            }
            Gravity.CENTER_VERTICAL -> {
                y += -(ph - parentHeight) / 2 + offsetY
            }
        }
        win.showAtLocation(anchor, Gravity.LEFT or Gravity.TOP, x, y)
        return win
    }

    /**
     * Resolves the string resource and forwards it to showToast; a null context shows nothing.
     */
    @JvmStatic
    @JvmOverloads
    fun showToastRes(context: Context?, resId: Int, long: Boolean = false, icon: Int? = null, gravity: Int = Gravity.BOTTOM) {
        if (context != null) {
            showToast(context, context.getString(resId), long, null, gravity)
        }
    }

    // Other spellings of the toasts: on a context, or without one (the app's)
    @JvmStatic
    @JvmName("showToastResOf")
    fun Context?.showToastRes(resId: Int, long: Boolean = false) = showToastRes(this, resId, long)

    /**
     * Uses the Application as context, and a null message becomes empty, so no toast is shown.
     */
    @JvmStatic
    fun showToast(msg: String?, long: Boolean = false) = showToast(getApp(), msg.orEmpty(), long)

    /**
     * Shows a custom-view toast at the given gravity with a vertical offset, 140dp by default.
     * Nothing is shown for a null context or an empty message. A call off the context's main
     * thread is also dropped and only logged in debug builds.
     */
    @JvmStatic
    @JvmOverloads
    fun showToast(context: Context?,msg:String, long: Boolean = false, icon:Int?=null, gravity: Int = Gravity.BOTTOM, offsetY:Int = dp(140)) {
        if (context != null && msg.isNotEmpty()) {
            if (context.mainLooper.thread != Thread.currentThread()) {
                if (DebugFlags.debug) Log.d("TOAST", "not in main thread")
                return
            }
            val contentView = LayoutInflater.from(context).inflate(2131558762, null, false)
            val iconView = contentView.findViewById<ImageView>(ViewIds.topIcon)
            val infoView = contentView.findViewById<TextView>(R.id.info)
            if (icon != null) {
                iconView.setImageResource(icon)
            }
            iconView.visibility = when {
                icon==null -> View.GONE
                else -> View.VISIBLE
            }
            infoView.text = msg
            val toast = Toast.makeText(context, msg, when (long){
                true -> Toast.LENGTH_LONG
                else -> Toast.LENGTH_SHORT
            })
            toast.setGravity(gravity, 0, offsetY)
            toast.view = contentView
            toast.show()
        }
    }

    /**
     * True only when every listed permission is granted; the loop stops at the first denial, and
     * an empty list gives true.
     */
    @JvmStatic
    fun checkPermissions(context: Context, permissions: List<String>): Boolean {
        if (DebugFlags.debug) Log.d("PERMISSION", "" + permissions)
        for (p in permissions) {
            val result = ContextCompat.checkSelfPermission(context, p)
            if (DebugFlags.debug) Log.d("PERMISSION", "permission -> $p -> is get ? -> ${result == PackageManager.PERMISSION_GRANTED}")
            if (result != PackageManager.PERMISSION_GRANTED) {
                return  false
            }
        }
        return true
    }

    @JvmStatic
    fun isMan(userInfo: UserInfo): Boolean { with(userInfo) {
        return gender==1
    } }

    /**
     * Walks the parsers in order and returns the first orientation other than -1, or -1 when no
     * parser knows it.
     */
    @Throws(IOException::class)
    @JvmStatic
    fun parseWithParsers(
        parsers: List<ImageHeaderParser>,
        reader: (ImageHeaderParser) -> Int
    ): Int {
        val parsersSize = parsers.size
        for (i in 0 until parsersSize) {
            val parsedOrientation = reader(parsers[i])
            if (parsedOrientation != -1 /*UNKNOWN_ORIENTATION*/) {
                return parsedOrientation
            }
        }
        return -1 //UNKNOWN_ORIENTATION
    }

    @Throws(IOException::class)
    @JvmStatic
    fun parseImageType(
        parsers: List<ImageHeaderParser>,
        reader: (ImageHeaderParser) -> ImageHeaderParser.ImageType
    ): ImageHeaderParser.ImageType {
        val parsersSize = parsers.size
        for (i in 0 until parsersSize) {
            val type = reader(parsers[i])
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN
    }

    /**
     * Waits for the login token, then requests the global config. It tries while i runs 0, 1, 2
     * and 3, which makes 4 requests in a row with no delay. The first result with no error and a
     * non-null config is returned. Otherwise the last error is returned, or a generic "config init
     * error" failure when the last reply had no error but an empty config.
     */
    @JvmStatic
    suspend fun loadGlobalConfig(): Result<AppConfig> {
        var error: Failure? = null
        val token = LoginManager.awaitToken()
        var i = 0
        do {
            val result = UserSession.requestConfig(null, token, "", "", "", "", "", "", "config/global")
            val pair = result.toPair()
            error = pair.first
            val config = pair.second
            if (error == null && config != null) {
                return result
            }
            i += 1
        } while (i <= 3)
        return if (error != null) {
            error.toErrorResult()
        } else {
            UnknownFailure(RuntimeException("config init error")).toErrorResult()
        }
    }

    /**
     * Splits an ARGB int into red, green and blue and drops alpha. For example, 0xFF336699 gives
     * [51, 102, 153].
     */
    @JvmStatic
    fun toRgbArray(color: Int) = intArrayOf(
            color shr 16 and 0xFF,
            color shr 8 and 0xFF,
            color and 0xFF
    )

    /** Logs out (session, countdowns, call) and opens the register page with [message]. */
    @JvmStatic
    fun logout(message: String) {
        // LogoutCoroutine is cast to a coroutine block type, so it must be a suspend lambda over
        // CoroutineScope; the launch runs on Main in GlobalScope, so it is not tied to any page's
        // lifetime.
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.Main, block = LogoutCoroutine(message, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Logs out into teenager mode ([pwd] kept for leaving it) and opens the teenager intercept page. */
    @JvmStatic
    fun logoutToTeenagerMode(pwd: String) {
        // Same launch pattern as logout, with LogoutTask receiving the teenager-mode password.
        @Suppress("UNCHECKED_CAST")
        GlobalScope.launch(Dispatchers.Main, block = LogoutTask(pwd, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Forgets the signed-out user's data: the user config and the per-user stores in use. */
    @JvmStatic
    fun resetUserData() {
        ConfigHolder.Default.userConfig = null
        UserGuidHolder.clear()
    }

    /** Shows the home page's bottom menu again (the main activity's home tabs). */
    @JvmStatic
    fun showMainActivityBottom() {
        // Finds the first tracked MainActivity and makes the bottomBar visible in each HomePage
        // fragment it holds; without a MainActivity it returns at once.
        val activity = ActivityTracker.instance.activities.firstOrNull { it is MainActivity } as MainActivity? ?: return
        activity.supportFragmentManager.fragments.filterIsInstance<app.home.HomePage>().forEach {
            it.view?.findViewById<View>(R.id.bottomBar)?.visibility = View.VISIBLE
        }
    }

    /** Ends the app: every activity finishes and the process exits. */
    @JvmStatic
    fun exitApp() = com.blankj.utilcode.util.AppUtils.exitApp()

    /**
     * Reads the application label through getApp, so it can trigger the reflection fallback when
     * no Application is cached.
     */
    @JvmStatic
    fun getAppName(): String = getApp().applicationInfo.loadLabel(getApp().packageManager).toString()

    /** Opens the user page of [userId] (its detail is loaded first). */
    @JvmStatic
    suspend fun openUser(router: NavigationHost, userId: Long) {
        // The user id is packed into a "userId=<id>" query string, the same argument shape that
        // deep links pass to UserDetailNavRunner.
        UserDetailNavRunner("userId=$userId", router).run()
    }
}
