package pub.fury.base.init

import android.content.Context
import app.lifecycle.LaunchTask

/** Start task: files the app shares (camera shots, downloaded APKs) go through the FileProvider of [authority]. */
class FileProviderInitTask(private val authority: String) : LaunchTask {
    override suspend fun run(context: Context) {
        FileProviderInitTask.authority = this.authority
    }

    companion object {
        /** The authority of the app's FileProvider (manifest). */
        @JvmStatic
        var authority: String = ""
            private set
    }
}
