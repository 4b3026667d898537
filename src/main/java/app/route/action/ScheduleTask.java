/*
 * Function0 that puts a DequeueTask, linked back to this task and its navigator, on the navigator
 * through enqueue.
 */
package app.route.action;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ScheduleTask extends Lambda implements Function0 {

    public final NavigationController navigator;

    public ScheduleTask(NavigationController navigator) {
        super(0);
        this.navigator = navigator;
    }

    @Override
    public Object invoke() {
        // When the DequeueTask runs, it reaches the navigator through this task, removes the head
        // of the action queue and drains the queue.
        navigator.enqueue(new DequeueTask(this));
        return Unit.INSTANCE;
    }
}
