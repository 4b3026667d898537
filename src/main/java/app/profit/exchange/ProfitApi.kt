/*
 * Declares the Retrofit endpoints for wealth info, balance logs, withdrawals and score exchanges.
 * Each endpoint is a form-encoded POST that sends the session id as field "sid" and returns a Call
 * that has not been run yet, wrapping ApiResponse. The companion's get suspends until
 * ApiEnvironment reports ready, then builds the implementation once and caches it in api. Later
 * calls return that cached instance.
 */
package app.profit.exchange

import com.garrerix.android.features.me.profit.CoinBillListResp
import com.garrerix.android.features.me.profit.ExchangeDiamondsResp
import com.garrerix.android.features.me.profit.ExchangeMoneyResp
import com.garrerix.android.features.me.profit.IntegralExchangeResp
import com.garrerix.android.features.me.profit.ProfitInfo
import com.garrerix.android.features.me.profit.WithDrawItemsResp
import com.garrerix.android.features.me.profit.WithdrawRecordResp
import app.net.ApiEnvironment
import app.net.ApiResponse
import app.message.util.delay
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 个人中心 & 收益兑换接口
 *
 * ```
 * wealth/coin/log             金币变化详情
 * wealth/info                 我的收益(个人中心)(金币与积分、提现)
 * wealth/money/log            红包提现记录
 * wealth/money/withdraw_do    提现
 * wealth/money/withdraw_level 提现档位
 * wealth/score/log            积分变化详情
 * wealth/score/exchange_coin_do    积分兑换金币
 * wealth/score/exchange_coin_ratio 积分兑换-钻石兑换比例
 * wealth/score/exchange_money_do   积分兑换-红包
 * wealth/score/exchange_money_ratio积分兑换-红包兑换比例
 * ```
 */
interface ProfitApi {

    companion object {
        /**
         * This is public and lateinit, so reading it before get has assigned it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var api: ProfitApi
        suspend fun get(): ProfitApi {
            if (!::api.isInitialized) {
                val environment = ApiEnvironment
                // wait until the network environment is ready
                while (!environment.isReady()) {
                    // It polls every 50 ms with no upper bound, so get does not return while
                    // isReady stays false.
                    delay(50L)
                }
                // Retrofit creates a proxy that turns each annotated method below into an HTTP
                // request.
                api = environment.retrofit().create(ProfitApi::class.java)
            }
            return api
        }
    }

    @FormUrlEncoded
    @POST("wealth/info")
    fun getInfo(@Field("sid") sid: String): Call<ApiResponse<ProfitInfo>>

    /**
     * The coin, score and money log endpoints share the sid, page and limit form fields for
     * paging.
     */
    @FormUrlEncoded
    @POST("wealth/coin/log")
    fun getCoinLog(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): Call<ApiResponse<CoinBillListResp>>

    @FormUrlEncoded
    @POST("wealth/score/log")
    fun getScoreLog(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int,
    ): Call<ApiResponse<IntegralExchangeResp>>

    @FormUrlEncoded
    @POST("wealth/money/log")
    fun getMoneyLog(
        @Field("sid") sid: String,
        @Field("page") page: Int,
        @Field("limit") limit: Int
    ): Call<ApiResponse<WithdrawRecordResp>>

    /**
     * Only the sid is sent; the response type is WithDrawItemsResp.
     */
    @FormUrlEncoded
    @POST("wealth/money/withdraw_level")
    fun getWithdrawLevel(
        @Field("sid") sid: String,
    ): Call<ApiResponse<WithDrawItemsResp>>

    /**
     * The response body is typed as Any, so callers can read only the ApiResponse wrapper in a
     * typed way.
     */
    @FormUrlEncoded
    @POST("wealth/money/withdraw_do")
    fun withdrawDo(
        @Field("sid") sid: String,
        @Field("sn") sn: String
    ): Call<ApiResponse<Any>>

    // 积分兑换
    // 积分兑换-钻石比例
    @FormUrlEncoded
    @POST("wealth/score/exchange_coin_ratio")
    fun getExchangeCoinRatio(@Field("sid") sid: String?): Call<ApiResponse<ExchangeDiamondsResp>>

    // 积分兑换-红包比例
    @FormUrlEncoded
    @POST("wealth/score/exchange_money_ratio")
    fun getExchangeMoneyRatio(@Field("sid") sid: String?): Call<ApiResponse<ExchangeMoneyResp>>

    @FormUrlEncoded
    @POST("wealth/score/exchange_coin_do")
    fun exchangeCoinDo(
        @Field("sid") sid: String?,
        @Field("sn") sn: String
    ): Call<ApiResponse<Any>>

    /**
     * This takes the same nullable sid and sn form fields as exchangeCoinDo.
     */
    @FormUrlEncoded
    @POST("wealth/score/exchange_money_do")
    fun exchangeMoneyDo(
        @Field("sid") sid: String?,
        @Field("sn") sn: String
    ): Call<ApiResponse<Any>>
}
