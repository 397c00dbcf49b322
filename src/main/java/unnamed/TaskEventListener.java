package unnamed;

/**
 * One callback per task lifecycle stage. Events outside those stages go to onTaskExtEvent.
 */
public interface TaskEventListener {

    /**
     * called on task in queue
     */
    void onTaskQueued(TaskEvent event);

    /**
     * called on task started
     */
    void onTaskStarted(TaskEvent event);

    /**
     * called on task finished
     */
    void onTaskFinished(TaskEvent event);

    /**
     * called on task cancelled
     */
    void onTaskCancelled(TaskEvent event);

    /**
     * called on task failed
     */
    void onTaskFailed(TaskEvent event);

    /**
     * called on extended events
     */
    void onTaskExtEvent(TaskEvent event);
}
