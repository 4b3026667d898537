/*
 * Collects launch tasks through the singleton's add methods into two static lists, start tasks and
 * lazy tasks. startTasks hands the actual run to TaskRunner. Both lists and the started flag are
 * static, so every caller shares them.
 */
package app.lifecycle;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class TaskQueue {
    public static final TaskQueue INSTANCE = new TaskQueue();
    /**
     * Tasks keep insertion order, and the same task may be added twice.
     */
    public static final ArrayList<LaunchTask> startTasks = new ArrayList<>();
    public static final ArrayList<LaunchTask> lazyTasks = new ArrayList<>();
    public static final AtomicBoolean started = new AtomicBoolean(false);

    public final void addLazyTask(LaunchTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        lazyTasks.add(task);
    }

    /** Runs the queued tasks once (TaskRunner): the start tasks, then the lazy tasks in the background. */
    public static void startTasks(android.content.Context context) {
        TaskRunner.startTasks(context);
    }

    public final void addStartTask(LaunchTask task) {
        Intrinsics.checkNotNullParameter(task, "task");
        startTasks.add(task);
    }
}
