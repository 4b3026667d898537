package core.sdk

import app.result.Result

/** SDK modules the app loads before their first use. */
enum class SdkModule { Auth }

/** Loads an SDK module before its first use; the modules of this build are linked into the app, so they are ready. */
object SdkLoader {
    private val loaded = mutableSetOf<SdkModule>()

    suspend fun ensureLoaded(module: SdkModule): Result<Unit> {
        loaded.add(module)
        return Result.Success(Unit)
    }
}
