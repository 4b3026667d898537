package app.oaid

import android.content.Context
import app.result.Result
import com.bun.miitmdid.interfaces.IdSupplier

/**
 * Asks the device-identifier (MSA) service for the device's OAID within [timeoutMs]. No such service is on this
 * device (only the SDK's answer type stands in stubs/), so the answer says "not supported".
 */
object OaidHelper {
    @JvmStatic
    suspend fun fetch(context: Context, timeoutMs: Long): Result<IdSupplier> = Result.Success(object : IdSupplier {
        override fun isSupported() = false
        override fun getOAID() = ""
    })
}
