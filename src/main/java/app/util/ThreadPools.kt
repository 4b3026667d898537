package app.util

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** The app's thread pools, one per type (-2 cached, -4 io) and priority. */
object ThreadPools {
    @JvmField
    val typePriorityPools: MutableMap<Int, MutableMap<Int, ExecutorService>> = ConcurrentHashMap()

    @JvmField
    val IO: ExecutorService = PoolFactory.createPool(-4, 5)

    object PoolFactory {
        @JvmStatic
        fun createPool(type: Int, priority: Int): ExecutorService = when (type) {
            -4 -> Executors.newFixedThreadPool(2 * Runtime.getRuntime().availableProcessors() + 1) { r -> thread(r, "io", priority) }
            else -> Executors.newCachedThreadPool { r -> thread(r, "cached", priority) }
        }

        private fun thread(r: Runnable, name: String, priority: Int) = Thread(r, "pool-$name").apply {
            isDaemon = true
            this.priority = priority
        }
    }
}

/** Work done once in the background when the app object is set: the login store is read from disk. */
class AppInitTask : Runnable {
    override fun run() {
        app.common.LoginStorage.getStore()
    }
}
