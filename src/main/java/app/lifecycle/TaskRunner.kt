package app.lifecycle

import android.content.Context
import android.util.Log
import app.debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Runs the queued launch tasks once per process: the start tasks in order (at once, on the calling main thread, up to
 * the first one that has to wait), then the lazy tasks in the background.
 */
object TaskRunner {
    @JvmStatic
    fun startTasks(context: Context) {
        if (!TaskQueue.started.compareAndSet(false, true)) return
        CoroutineScope(Dispatchers.Main.immediate).launch {
            for (task in TaskQueue.startTasks) {
                if (DebugFlags.initLog) Log.i("INIT", "start task ${task.javaClass.simpleName}")
                task.run(context)
            }
            launch(Dispatchers.Default) {
                for (task in TaskQueue.lazyTasks) {
                    try {
                        task.run(context)
                    } catch (e: Exception) {
                        if (DebugFlags.warn) Log.w("INIT", "lazy task ${task.javaClass.simpleName} failed", e)
                    }
                }
            }
        }
    }
}
