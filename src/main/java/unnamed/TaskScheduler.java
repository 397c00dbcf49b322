/*
 * Accepts tasks one at a time or in batches, and reports changes to a listener as a task list.
 */
package unnamed;

import com.tencent.component.task.Task;

import java.util.Collection;
import java.util.List;

public interface TaskScheduler {

    void addTask(Task task);

    void addTasks(Collection<Task> task);

    void setListener(TaskListener listener);

    interface TaskListener {

        void onTasksChanged(List<Task> list);

    }
}
