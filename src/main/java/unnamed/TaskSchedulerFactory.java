/*
 * Creates a TaskCacheManager scheduler for the given context and name.
 */
package unnamed;

import android.content.Context;

import com.tencent.component.task.dependence.orm.TaskCacheManager;

public class TaskSchedulerFactory {

    public static TaskScheduler createTaskScheduler(Context ctx, String name) {
        return new TaskCacheManager(ctx, name);
    }

}
