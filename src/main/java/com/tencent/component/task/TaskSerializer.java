/*
 * Converts tasks to and from byte arrays with an Android Parcel. Each record is the task's class
 * name followed by whatever the task's writeState writes. Reading loads that class, creates it
 * with its no-argument constructor and calls readState. TaskCacheManager stores these bytes in
 * TaskEntity rows. serialize and readTask log failures instead of throwing, so serialize can
 * return null and readTask can return null or a partly restored task.
 */
package com.tencent.component.task;

import android.os.Parcel;
import android.text.TextUtils;

import java.util.ArrayList;

import unnamed.LogDispatcher;

public class TaskSerializer {
    public static byte[] serialize(Task task) {
        byte[] ret = null;
        Parcel parcel = Parcel.obtain();
        try {
            parcel.setDataPosition(0);
            TaskSerializer.writeTask(task, parcel);
            ret = parcel.marshall();
        } catch (Throwable e) {
            LogDispatcher.errorWithThrowable("TaskUtil", e.getMessage(), e);
        } finally {
            // The Parcel is recycled on every path; marshall has already returned the bytes as a
            // separate array.
            parcel.recycle();
        }
        return ret;
    }

    public static void writeTask(Task task, Parcel p) {
        if (task != null) {
            p.writeString(task.getClass().getName());
            task.writeState(p);
        } else {
            // A null name marks a missing task, and readTask returns null for it.
            p.writeString(null);
        }
    }

    public static void writeTaskList(ArrayList<Task> taskList, Parcel p) {
        if ((taskList != null) && (taskList.size() > 0)) {
            p.writeInt(taskList.size());
            for (Task task : taskList)
                TaskSerializer.writeTask(task, p);
        } else {
            // A null list and an empty list both write a count of 0, and readTaskList returns null
            // for that count.
            p.writeInt(0);
        }
    }

    public static Task deserialize(byte[] data) {
        Task ret = null;
        if (data != null) {
            Parcel parcel = Parcel.obtain();
            try {
                parcel.unmarshall(data, 0, data.length);
                parcel.setDataPosition(0);
                ret = readTask(parcel);
            } finally {
                parcel.recycle();
            }
        }
        return ret;
    }

    public static Task readTask(Parcel p) {
        Task ret = null;
        String className = p.readString();
        if (!TextUtils.isEmpty(className)) {
            try {
                // Each Task subclass needs an accessible no-argument constructor; if the class
                // cannot be loaded or created, the error is logged and null is returned.
                ret = (Task) Class.forName(className).newInstance();
            } catch (Throwable e) {
                LogDispatcher.errorWithThrowable("TaskUtil", e.getMessage(), e);
            }
            if (ret != null)
                try {
                    // A readState failure is only logged, so the partly read task is still
                    // returned.
                    ret.readState(p);
                } catch (Throwable e) {
                    LogDispatcher.errorWithThrowable("TaskUtil", e.getMessage(), e);
                }
        }
        return ret;
    }

    public static ArrayList<Task> readTaskList(Parcel p) {
        ArrayList<Task> ret = null;
        int count = p.readInt();
        if (count > 0) {
            ret = new ArrayList<Task>(count);
            // Tasks that fail to restore are skipped, so the list can be shorter than count.
            for (int i = 0; i < count; i++) {
                Task task = TaskSerializer.readTask(p);
                if (task != null) {
                    ret.add(task);
                }
            }
        }
        return ret;
    }
}
