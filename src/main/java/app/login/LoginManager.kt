package app.login

import app.debug.DebugFlags
import app.result.Result
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.common.AnaTitan
import app.common.LoginStorage
import app.home.PlaygroundUtils
import app.message.util.safeRequest
import app.message.util.reportFailure
import app.user.detail.UserApi
import app.user.guid.UserGuidHolder
import com.garrerix.android.features.me.AuthStatusInfo
import com.garrerix.android.features.me.NotReadyReasonResp
import com.garrerix.android.features.me.TitanProfileResp
import app.emotion.ProfileApi
import pub.fury.im.common.error.ApiFailure
import pub.fury.im.features.user.AuthResp
import pub.fury.im.features.user.LoginResp
import pub.fury.im.features.user.UserProps
import pub.fury.lib.meta.Failure
import pub.fury.stats.report.LoginType
import pub.fury.stats.report.event.EventTracker

object LoginManager {

    val level: Int get() = userProps?.coin ?: 0

    val coins: Int get() = userProps?.freeCallMinutesLeft ?: 0

    /**
     * 获取Titan登录信息
     */
    suspend fun getLoginInfo(): Result<TitanProfileResp> {
        // The lambda receives the session from safeRequest. On success, every cached field is
        // replaced before any listener is called, so the listeners and LiveData observers read the
        // new profile, uid and props together.
        return safeRequest { session ->
            UserApi.get().getTitanProfile(session)
        }.onSuccess {
            profile = it
            uid = it.userInfo.userId
            userProps = it.props
            authStatus = it.auditStatusInfo
            PlaygroundUtils.setNeedShowRecommend(it.strategy.showRecommend)
            notReadyReason = it.notReadyReason
            notifyPropsListeners()
            profileListener?.invoke(it)
            // MutableLiveData.setValue must be called on the main thread, so this success block
            // has to run there.
            profileLiveData.value = it
            // The stored sex lets the value outlive the in-memory profile; logout removes it only
            // on the branch where sendStatistic is false.
            LoginStorage.getStore().putInt("sex", it.userInfo.sex)
        }.onFailure {
            if (DebugFlags.errorLogEnabled) {
                Log.e(
                    "LOGIN",
                    "refresh user profile error[${it::class.java.simpleName}]: ${it.message}",
                    null
                )
            }
        }
    }

    @JvmStatic
    val userInfo get() = profile?.userInfo

    @JvmStatic
    val userSex get() = userInfo?.sex ?: 1

    @JvmStatic
    val isMale: Boolean get() = userSex == 1

    @JvmStatic
    val isFemale: Boolean get() = userSex == 2

    @JvmStatic
    val isVip: Boolean get() = userProps?.isVip ?: false

    /** Whether the device is in teenager mode, which restricts the account (the match page leaves out its broadcast strip). */
    val isRestricted: Boolean get() = LoginStorage.getStore().getBoolean("teenager_mode", false)

    @JvmField
    var userProps: UserProps? = null

    var notReadyReason: NotReadyReasonResp? = null

    var profile: TitanProfileResp? = null

    // 未赋值时从存储中读取
    @JvmStatic
    var sessionId: String? = null
        get() = field ?: LoginStorage.getStore().getString("sid", null)

    // 未赋值时从存储中读取，-1 表示无
    @JvmStatic
    var uid: Long? = null
        get() = field ?: LoginStorage.getStore().getLong("uid", -1L).takeIf { it != -1L }

    var authStatus: AuthStatusInfo? = null

    /** Other spelling of [sessionId] (the one-key login keeps its session under it). */
    var loginSid: String?
        get() = sessionId
        set(value) {
            sessionId = value
        }

    /** Asks the server to text an SMS code of [type] ("register", "bind") to [phone]. */
    suspend fun requestSmsCode(phone: String, type: String, countryCode: Int) = SmsCodeRequest(phone, type, countryCode)()

    /** Read at each launch (LauncherPage), so a login of this process counts on the next launch (reload). */
    val hasLoggedInBefore: Lazy<Boolean> get() = lazy {
        // A stored -1 means no time was recorded. The first recordLoginTime makes this true for
        // any Lazy obtained afterwards, because each read of the property builds a new Lazy.
        LoginStorage.getStore().getLong("last_login_time", -1L).takeIf { it != -1L } != null
    }

    /**
     * 用户信息属性监听器
     */
    val propsListeners by lazy { mutableSetOf<((UserProps?) -> Unit)>() }

    @JvmStatic
    fun logout(sendStatistic: Boolean, teenagerPwd: String) {
        // Clearing the field does not end the session by itself, because the getter falls back to
        // the stored "sid". That value is removed only in the else branch below, so with
        // sendStatistic true, isLoggedIn can stay true.
        sessionId = null
        profile = null
        profileListener?.invoke(null)
        profileLiveData.value = null
        userProps = null
        notifyPropsListeners()
        // A true sendStatistic switches on teenager mode with the given password and keeps the
        // stored sid, sex and guid. A false one wipes them instead.
        if (sendStatistic) {
            LoginStorage.getStore().putBoolean("teenager_mode", true)
            LoginStorage.getStore().putString("teenager_mode_pwd", teenagerPwd)
        } else {
            LoginStorage.removeProperty("sid")
            LoginStorage.removeProperty("sex")
            LoginStorage.removeProperty("teenager_mode_known")
            UserGuidHolder.clear()
        }
        loginStateListener?.invoke(false)
        EventTracker.track("logout", null)
    }

    /** The signed-in user's profile is complete: the login counts from now on. */
    fun onProfileReady() {
        // The time is stored before listeners hear of the login, so a listener that reads
        // hasLoggedInBefore already sees true.
        recordLoginTime()
        notifyLoginState(true)
    }

    /**
     * The check falls back to storage, so a session saved by an earlier process still counts. Both
     * an empty and a null id count as logged out.
     */
    fun isLoggedIn(): Boolean = !sessionId.isNullOrEmpty()

    /** The session id to send (empty when logged out). */
    fun awaitToken(): String = sessionId.orEmpty()

    /** Keeps the session of a one-key (mob) login. */
    fun saveAuth(resp: AuthResp) {
        // The memory and storage copies are written together, so the getters agree whether or not
        // the field is later cleared.
        uid = resp.userId.toLong()
        sessionId = resp.sid
        LoginStorage.getStore().putLong("uid", resp.userId.toLong())
        LoginStorage.getStore().putString("sid", resp.sid)
    }

    fun recordLoginTime() {
        LoginStorage.getStore().putLong("last_login_time", System.currentTimeMillis())
    }

    fun notifyPropsListeners() {
        for (listener in propsListeners) {
            listener(userProps)
        }
    }

    fun notifyLoginState(isLogin: Boolean) {
        loginStateListener?.invoke(isLogin)
    }

    /**
     * 处理認證失敗的情況
     */
    fun handleAuthError(failure: Failure) = with(failure) {
        // Only an ApiFailure carrying code 60015 takes the flagged reportFailure call. Every other
        // failure, including a non-API one, takes the plain call.
        if (this is ApiFailure && code == 60015) {
            reportFailure(true)
        } else {
            reportFailure()
        }
    }

    // region 获取用户信息

    /**
     * 刷新用户属性信息
     */
    suspend fun refreshProps(): Result<UserProps> {
        // The response is narrowed to its props. Only the props cache and its listeners change;
        // profile and profileLiveData keep their old values.
        return safeRequest { session ->
            ProfileApi.fetchInstance().getProps(session)
        }.map { it.props }.onSuccess {
            userProps = it
            notifyPropsListeners()
        }.onFailure {
            if (DebugFlags.errorLogEnabled) {
                Log.e(
                    "LOGIN",
                    "refresh props error[${it::class.java.simpleName}]: ${it.message}",
                    null
                )
            }
        }
    }

    /**
     * 用户信息缓存
     */
    fun setUid(inUid: Long) {
        uid = inUid
        // After the assignment, the getter returns inUid, so inUid is what gets stored; the -1
        // branch is not reached here.
        LoginStorage.getStore().putLong("uid", uid ?: -1L)
    }

    var loginStateListener: ((Boolean) -> Unit)? = null

    var profileListener: ((TitanProfileResp?) -> Unit)? = null

    val profileLiveData = MutableLiveData<TitanProfileResp?>()

    suspend fun getUuid(): String {
        // Both login calls below invoke this inside their request, so uuidGetter must be set
        // before either runs; when it is unset, this throws IllegalArgumentException.
        return uuidGetter?.invoke() ?: throw IllegalArgumentException("uuidGetter can not be null")
    }

    var uuidGetter: (suspend () -> String)? = null


    // endregion

    // region 认证相关
    /**
     * 手机登录认证
     */
    suspend fun titanMobileLogin(
        accessToken: String,
        appChannel: String,
        oaid: Int,
        palmOaid: Int,
        inviteCode: String
    ): Result<LoginResp> {
        return safeRequest {
            TTLoginApi.default().authPhone(
                getUuid(), accessToken, appChannel, oaid, palmOaid, 0, inviteCode
            )
        }.onSuccess { loginInfo ->
            uid = loginInfo.userId
            sessionId = loginInfo.sid
            // A null userId is stored as -1, which the uid getter reads back as no uid. For
            // example, a response with userId null and sid "s" leaves a session but no uid.
            LoginStorage.getStore().putLong("uid", loginInfo.userId ?: -1L)
            LoginStorage.getStore().putString("sid", loginInfo.sid)
            // Only the mobile login reports a login type; wechatAuth does not.
            AnaTitan.reportLoginType(LoginType.Mobile)
        }
    }

    /**
     * wechat认证
     */
    suspend fun wechatAuth(code: String, sex: Int): Result<LoginResp> {
        return safeRequest {
            TTLoginApi.default().authWechat(getUuid(), code, sex)
        }.onSuccess { loginResp ->
            sessionId = loginResp.sid
            // The field just assigned is what gets persisted, so memory and storage hold the same
            // sid.
            LoginStorage.getStore().putString("sid", sessionId)
            uid = loginResp.userId
            // As in the mobile login, a null userId is stored as -1 and read back as no uid.
            LoginStorage.getStore().putLong("uid", loginResp.userId ?: -1L)
        }
    }
    // endregion
}
