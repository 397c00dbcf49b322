/*
 * Checks that a task saved through TaskCacheManager comes back from the database. One NoteTask is
 * saved twice with different notes, then loaded through a second manager with the same "upload"
 * name. Exactly one task is expected, with the same id and the later note.
 */
package com.tencent.component.task.dependence.orm;

import static org.junit.Assert.assertEquals;

import android.os.Parcel;

import com.tencent.component.task.Task;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.TaskScheduler;

@RunWith(RobolectricTestRunner.class)
public class TaskCacheManagerTest {

    /**
     * The payload is one string; readPayload must read fields in the order writePayload wrote
     * them.
     */
    public static class NoteTask extends Task<Object> {
        String note;

        @Override
        public void writePayload(Parcel dest) {
            dest.writeString(note);
        }

        @Override
        public void readPayload(Parcel source) {
            note = source.readString();
        }
    }

    @Test
    public void savedTaskIsLoadedBackFromTheDatabase() {
        TaskCacheManager manager = new TaskCacheManager(RuntimeEnvironment.getApplication(), "upload");
        NoteTask task = new NoteTask();
        task.note = "first";
        // The runnables run directly on the test thread and are passed null.
        new SaveTaskRunnable(manager, task).run(null);
        task.note = "second";
        new SaveTaskRunnable(manager, task).run(null);

        final List<Task> loaded = new ArrayList<Task>();
        // A new manager means the loaded list cannot come from the first manager's in-memory
        // state.
        new LoadTasksRunnable(new TaskCacheManager(RuntimeEnvironment.getApplication(), "upload"),
                new TaskScheduler.TaskListener() {
                    @Override
                    public void onTasksChanged(List<Task> list) {
                        loaded.addAll(list);
                    }
                }).run(null);

        // One record, not two: saving the same task id again replaces the earlier one.
        assertEquals(1, loaded.size());
        assertEquals(task.getTaskId(), loaded.get(0).getTaskId());
        assertEquals("second", ((NoteTask) loaded.get(0)).note);
    }
}
