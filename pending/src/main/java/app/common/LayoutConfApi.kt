package app.common

import kotlinx.coroutines.delay
import app.net.ApiEnvironment
import app.net.ApiResponse
import com.garrerix.android.core.LayoutConf
import n0.d_2
import n0.n0.c
import n0.n0.e_2
import n0.n0.m

interface LayoutConfApi {
    @e_2
    @m("profile/titan/layout")
    fun fetchLayout(@c("sid") sid: String): d_2<ApiResponse<LayoutConf>>
    companion object {
        // Set only by default(); reading it before that throws.
        lateinit var DEFAULT: LayoutConfApi
        suspend fun default(): LayoutConfApi {
            if (::DEFAULT.isInitialized) {
                return DEFAULT
            }
            val env = ApiEnvironment
            // wait until the API environment has been set up
            while (!env.isReady()) {
                delay(50)
            }
            DEFAULT = env.retrofit().create(LayoutConfApi::class.java)
            return DEFAULT
        }
    }
}
