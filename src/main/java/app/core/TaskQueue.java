/*
 * Runs queued Runnables on new threads, at most three at once, in arrival order. enqueue adds a
 * task to the pending list and starts one if a slot is free. Each task's owner must call
 * taskFinished when the task ends, which frees its slot and starts the next pending task. A shared
 * instance is reached through getInstance.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class TaskQueue
{
    private List runningTasks;
    private List pendingTasks;

    static {
        TaskQueue.class.getSimpleName();
    }

    private TaskQueue()
    {
        super();
        this.runningTasks = Collections.synchronizedList(new ArrayList());
        this.pendingTasks = Collections.synchronizedList(new ArrayList());
    }

    TaskQueue(byte b) {
        this();
    }

    private void startNext()
    {
        if (!this.pendingTasks.isEmpty()) {
            synchronized (this) {
                // Checked again under the lock because another thread may have taken the last
                // pending task or slot since the first check. For example, four enqueued tasks
                // give three running and one pending until a taskFinished call.
                if (!this.pendingTasks.isEmpty() && this.runningTasks.size() < 3) {
                    Runnable runnable = (Runnable) this.pendingTasks.get(0);
                    // Takes the head of the list, so tasks start in the order they were enqueued.
                    this.pendingTasks.remove(0);
                    this.runningTasks.add(runnable);
                    new Thread(runnable).start();
                }
            }
        }
    }

    public static TaskQueue getInstance()
    {
        return TaskQueueHolder.instance;
    }

    public final void enqueue(Runnable task)
    {
        this.pendingTasks.add(task);
        if (this.runningTasks.size() < 3) {
            this.startNext();
        }
    }

    public final void taskFinished(Runnable task)
    {
        // A task that is never reported here stays in runningTasks and holds one of the three
        // slots for good.
        this.runningTasks.remove(task);
        this.startNext();
    }
}
