package pub.fury.base.init

import android.content.Context
import app.lifecycle.LaunchTask
import com.tencent.mmkv.MMKV

/** Lazy task, run after the start tasks: opens the default store ahead of its first use on the main thread. */
class LazyInitTask : LaunchTask {
    override suspend fun run(context: Context) {
        MMKV.defaultMMKV()
    }
}
