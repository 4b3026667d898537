package core.sdk

import app.result.Result

/** SDK modules the app loads before first use. */
enum class SdkModule { Auth }

/** Loads an SDK module before first use; the SDKs are compiled into this build, so each is there at once. */
object SdkLoader {
    suspend fun ensureLoaded(module: SdkModule): Result<SdkModule> = Result.Success(module)
}
