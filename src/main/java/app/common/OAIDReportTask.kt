/*
 * Reports the device's OAID identifier once at launch. run starts a background coroutine and
 * returns without waiting for it. reportOaid fetches an IdSupplier, uploads its oaid only when the
 * fetch succeeds and the device reports support, and otherwise stops silently. Log output depends
 * on DebugFlags and the bridge's debug mode.
 */
package app.common

import android.content.Context
import android.util.Log
import app.bridge.BridgeHolder
import app.debug.DebugFlags
import app.lifecycle.LaunchTask
import app.login.LoginManager
import app.message.util.createCoroutineScope
import app.message.util.launchCoroutine
import app.message.util.requestResult
import app.oaid.OaidHelper
import app.report.ReportApi
import app.report.ReportIds
import app.result.Result
import com.bun.miitmdid.interfaces.IdSupplier
import kotlinx.coroutines.Dispatchers

object OAIDReportTask : LaunchTask {
    override suspend fun run(context: Context) {
        // The caller's launch sequence does not wait for the fetch, which can take up to TIME_OUT.
        createCoroutineScope(Dispatchers.Default).launchCoroutine {
            reportOaid(context)
        }
    }

    private suspend fun reportOaid(context: Context) {
        try {
            val result = OaidHelper.fetch(context, TIME_OUT)
            if (result is Result.Success) {
                val idSupplier = result.data as IdSupplier
                // Unsupported devices end here with no upload and no log.
                if (idSupplier.isSupported) {
                    val oaid = idSupplier.oaid
                    // Both upload outcomes only log, and only when DebugFlags.Enabled is set.
                    when (val uploadResult = requestResult { uploadOaid(context, oaid) }) {
                        is Result.Success -> {
                            if (DebugFlags.Enabled) {
                                Log.d(TAG, "report oaid done.")
                            }
                        }
                        is Result.Failure -> {
                            if (DebugFlags.Enabled) {
                                Log.d(TAG, "report oaid failed. ${uploadResult.failure.message}")
                            }
                        }
                    }
                }
            }
        } catch (e: Error) {
            // In bridge debug mode a failure logs at error level under ErrorEnabled; otherwise it
            // logs at debug level under Enabled.
            if (BridgeHolder.bridge.isDebug()) {
                if (DebugFlags.ErrorEnabled) {
                    Log.e(TAG, "get oaid failed. ${e.localizedMessage}", null)
                }
            } else {
                if (DebugFlags.Enabled) {
                    Log.d(TAG, "get oaid failed. ${e.localizedMessage}")
                }
            }
        }
    }

    /**
     * Sends the session id, encoded report ids, the oaid and the OAID_FROM source tag.
     */
    private suspend fun uploadOaid(
        context: Context,
        oaid: String
    ) = ReportApi.api().report(LoginManager.sessionId, ReportIds.encode(context), oaid, OAID_FROM)

    private const val TAG = "OAID"

    private const val TIME_OUT = 10_100L

    private const val OAID_FROM = "tools"
}
