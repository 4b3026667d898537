/*
 * Removes the head action from the navigator's queue, reached through a ScheduleTask, and then
 * drains that queue.
 */
package app.route.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DequeueTask extends Lambda implements Function0 {

    public final ScheduleTask task;

    public DequeueTask(ScheduleTask task) {
        super(0);
        this.task = task;
    }

    @Override
    public Object invoke() {
        // The queue itself is the lock, so this removal cannot interleave with other code
        // synchronized on it. pollFirst gives null rather than throwing when the queue is empty.
        synchronized (task.navigator.actionQueue) {
            NavAction action = task.navigator.actionQueue.pollFirst();
        }
        // Draining starts only after the queue lock has been released.
        NavigationController.drainQueue(task.navigator);
        return Unit.INSTANCE;
    }
}
