package app.core.timer

import kotlinx.coroutines.Job

/** A delayed job of the message list (the pending bottom scroll) that can be called off. */
class TimerJob(private val job: Job) {
    fun cancel() = job.cancel()
}
