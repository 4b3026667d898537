package app.task

/** The state of a running task (a coroutine job) as the call timer checks it. */
enum class TaskState { RUNNING, STOPPED }

/** A timer started as a coroutine (the call screen's clock). */
typealias TimerJob = kotlinx.coroutines.Job

class TaskStatus(val state: java.util.concurrent.atomic.AtomicReference<TaskState>)

class TaskRef(val status: TaskStatus)
