/*
 * Returning true from onTick schedules the next tick; returning false cancels the task.
 */
package unnamed;

public interface TaskCallback {
    boolean onTick(ScheduledTask scheduledTask);
}
