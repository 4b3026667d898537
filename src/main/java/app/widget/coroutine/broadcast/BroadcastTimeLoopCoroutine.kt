/*
 * Loops through broadcast notices on a BroadcastListView in the caller's scope and stores the Job
 * on the view. Each round reads the adapter's item list, plays a cloned animator and waits for it.
 * It then reports the current notice through noticeBlock once per scroll interval until the
 * notice's remaining count runs out. An empty list or a missing current item calls onNoDataBlock
 * and ends the loop.
 */
package app.widget.coroutine.broadcast

import com.garrerix.android.widget.broadcast.BroadcastListView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

/**
 * 广播循环 Coroutine：按间隔依次通知当前广播条目，无数据时回调 onNoDataBlock。
 */
internal class BroadcastTimeLoopCoroutine(
    private val broadcastView: BroadcastListView,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>? = null
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = start(scope)


    /**
     * 启动广播时间循环协程。
     * @param receiver 外部 CoroutineScope
     */
    fun start(receiver: CoroutineScope) {
        broadcastView.loopJob = receiver.launch {
            val adapter = broadcastView.adapter ?: return@launch
            while (true) {
                val list = adapter.itemsProvider?.invoke()
                val size = list?.size ?: 0
                // A missing provider or a null list counts as size 0.
                if (size <= 0) {
                    broadcastView.onNoDataBlock?.invoke()
                    break
                }

                broadcastView.animator?.clone()?.start()

                delay(broadcastView.animDuration + 20L)

                val notice = adapter.currentItem()
                if (notice == null) {
                    BroadcastListView.checkNotNull(broadcastView, "after a few seconds delay chcked current data is null show a empty view")
                    adapter.bindView(0, broadcastView.getChildAt(broadcastView.currentIndex))
                    broadcastView.onNoDataBlock?.invoke()
                    break
                }

                // 当前条目剩余次数用完后重新读取数据
                while (notice.remainingCount >= 0) {
                    ensureActive()
                    delay(broadcastView.scrollInterval)
                    broadcastView.noticeBlock?.invoke(notice)
                    notice.remainingCount--
                }
            }
        }
    }
}
