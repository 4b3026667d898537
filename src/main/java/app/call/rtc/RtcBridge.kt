package app.call.rtc

import android.content.Context
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** The RTC module as Kotlin code calls it (RtcModule.bridge): init suspends until the module is ready. */
class RtcBridge(private val module: RtcModule) {
    suspend fun init(context: Context) {
        suspendCoroutineUninterceptedOrReturn<Unit> { module.init(context, it) }
    }
}
