/*
 * Holds the slot id, the repeat interval in milliseconds and the callback for a scheduled task.
 * The id and callback are fixed at construction. The interval can change and is read each time the
 * next tick is posted.
 */
package unnamed;

public abstract class ScheduledTask {
    /**
     * This default is always overwritten by the constructor.
     */
    private long interval = 10000;
    private int taskId = -1;
    private TaskCallback listener;

    protected ScheduledTask(int taskId, long interval, TaskCallback listener) {
        setInterval(interval);
        setTaskId(taskId);
        setListener(listener);
    }

    public long getInterval() {
        return interval;
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public int getTaskId() {
        return taskId;
    }

    private void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public TaskCallback getListener() {
        return listener;
    }

    private void setListener(TaskCallback listener) {
        this.listener = listener;
    }

}
