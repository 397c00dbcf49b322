/*
 * Keeps one shared registry of task managers, created lazily per name and user id and cached until
 * clearTasks empties the map. The common and photo getters read the current login user on each
 * call, so a different user gets separate managers.
 */
package unnamed;

import android.text.TextUtils;

import com.tencent.component.ComponentContext;
import com.tencent.gamebible.login.LoginManager;

import java.util.HashMap;

public class TaskManagerRegistry {
    private static volatile TaskManagerRegistry instance;
    private final HashMap<String, com.tencent.component.task.TaskManager> managers = new HashMap<>();

    private TaskManagerRegistry() {
    }

    public static TaskManagerRegistry getInstance() {
        if (instance == null) {
            synchronized (TaskManagerRegistry.class) {
                if (instance == null) {
                    instance = new TaskManagerRegistry();
                }
            }
        }
        return instance;
    }

    public com.tencent.component.task.TaskManager getTask(String key, long uin, boolean useDefaultTask) {
        com.tencent.component.task.TaskManager tm = null;
        if (!TextUtils.isEmpty(key)) {
            // The cache key joins name and uin, as in "photo_12345"; an empty or null name creates
            // nothing and returns null.
            String mkey = key + "_" + uin;
            synchronized (this.managers) {
                tm = this.managers.get(mkey);
            }
            // The second check under the lock stops two threads that both missed from storing two
            // managers for one key; useDefaultTask only matters on that first creation.
            if (tm == null) {
                synchronized (this.managers) {
                    tm = this.managers.get(mkey);
                    if (tm == null) {
                        tm = new com.tencent.component.task.TaskManager(ComponentContext.getContext(), useDefaultTask, String.valueOf(uin));
                        this.managers.put(mkey, tm);
                    }
                }
            }
        }
        return tm;
    }

    public com.tencent.component.task.TaskManager getCommonTask() {
        return getTask("common", LoginManager.getInstance().getCurrentUserId(), false);
    }

    public com.tencent.component.task.TaskManager getPhotoTask() {
        return getTask("photo", LoginManager.getInstance().getCurrentUserId(), true);
    }

    public void clearTasks() {
        synchronized (this.managers) {
            this.managers.clear();
        }
    }
}
