package app.features.playground

import app.net.ApiResponse
import app.net.ApiEnvironment
import kotlinx.coroutines.delay
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m
import pub.fury.im.features.playground.CheckInDayInfoResp
import pub.fury.im.features.playground.CheckInDetailResp
import pub.fury.im.features.playground.DashboardResp

/**
 * Every endpoint takes only the session id. The sign, phone recharge fetch and newbie gift calls
 * have their results typed as Any.
 */
interface PlaygroundApi {


    // playground/dashboard API
    @e_2
    @m("playground/dashboard")
    fun getDashboard(@c("sid") sid : String): d_2<ApiResponse<DashboardResp>>

    // playground/phone_recharge/sign
    @e_2
    @m("playground/phone_recharge/sign")
    fun signPhoneRecharge(@c("sid") sid : String): d_2<ApiResponse<Any>>

    // playground/phone_recharge/fetch
    @e_2
    @m("playground/phone_recharge/fetch")
    fun fetchPhoneRecharge(@c("sid") sid : String): d_2<ApiResponse<Any>>

    // playground/clock_in/check
    @e_2
    @m("playground/clock_in/check")
    fun getClockInCheck(@c("sid") sid : String): d_2<ApiResponse<CheckInDayInfoResp>>

    // playground/newbie_gift/fetch
    @e_2
    @m("playground/newbie_gift/fetch")
    fun fetchNewbieGift(@c("sid") sid : String): d_2<ApiResponse<Any>>

    // playground/clock_in/detail
    @e_2
    @m("playground/clock_in/detail")
    fun getClockInDetail(@c("sid") sid : String): d_2<ApiResponse<CheckInDetailResp>>
	
	

    companion object {
        lateinit var cachedInstance: PlaygroundApi

        // Function to initialize the API instance once the environment is ready
        suspend fun fetchInstance(): PlaygroundApi {
            // The check and the assignment are not atomic, so concurrent first callers may each
            // build an instance. The last one assigned is the one that stays cached.
            if (!::cachedInstance.isInitialized) {
                // Loops on isReady with delay(50) per pass and has no timeout.
                ApiEnvironment.run { while (!isReady()) { delay(50) }; retrofit().create(PlaygroundApi::class.java) }.also { cachedInstance = it }
            }
            return cachedInstance
        }
    }
}
