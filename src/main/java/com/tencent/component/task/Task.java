/*
 * Base unit of work with a numbered state, a priority, listeners and Parcel persistence. The
 * package methods prepare, run, pause, finish, stop and cancel set the state, queue a state-change
 * notice on the shared ThreadPool, and then call the matching protected hook. Results and errors
 * flow back through notifyResult and notifyError, which call the single listener field
 * synchronously and then every registered listener. writeState and readState save and restore the
 * id, priority and state in a fixed order, followed by the subclass payload.
 */
package com.tencent.component.task;

import android.os.Parcel;
import android.text.TextUtils;

import com.tencent.component.utils.thread.ThreadPool;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class Task<RESULT> {
    public static enum Priority {
        HIGH(1), DEFAULT(0), LOW(-1);

        /**
         * This number is what gets written to a Parcel; readState maps it back to a constant.
         */
        int value;
        private Priority(int value) {
            this.value = value;
        }
    }

    private static AtomicInteger idCounter;
    static {
        idCounter = new AtomicInteger();
    }

    /**
     * A counter plus the current time keeps generated ids distinct within a process; the first id
     * begins with auto-task-id-0-.
     */
    private static String generateId() {
        return String.format("auto-task-id-%d-%d",idCounter.getAndIncrement(),System.currentTimeMillis());
    }
    private String taskId;
    /**
     * Single package-level listener set by setListener. It is told before the list and also
     * receives state-change notices.
     */
    TaskListener listener;
    private ArrayList<TaskListener> listeners = new ArrayList<TaskListener>();
    private Priority priority = Priority.DEFAULT;
    // 任务状态：1 准备，2 暂停，3 运行，4 完成，5 停止，6 取消
    private int state;

    public Task () {
        this.taskId = Task.generateId();
        this.state = 1;
    }

    /**
     * Empty or null ids are ignored, so the generated id is kept.
     */
    public void setTaskId (String taskId) {
        if(!TextUtils.isEmpty(taskId))
            this.taskId = taskId;
    }

    /**
     * The order version, id, priority value, state, payload must match readState.
     */
    public void writeState(Parcel dest) {
        dest.writeInt(getVersion());
        dest.writeString(getTaskId());
        dest.writeInt(this.priority.value);
        dest.writeInt(this.state);
        writePayload(dest);
    }

    public void readState(Parcel source) {
        // A stored version different from getVersion fails the read instead of restoring the data.
        if(getVersion() != source.readInt())
            throw new RuntimeException("Task version changed.");
        this.taskId = source.readString();
        int priority = source.readInt();
        // Values other than 1 and -1 leave the priority as it was, which is DEFAULT for a fresh
        // task.
        if(Priority.HIGH.value == priority)
            this.priority = Priority.HIGH;
        else if(Priority.LOW.value == priority)
            this.priority = Priority.LOW;
        this.state = source.readInt();
        readPayload(source);
    }

    public void readPayload(Parcel source) {
    }

    public void writePayload(Parcel dest) {
    }

    public int getVersion() {
        return 1;
    }

    public String getTaskId() {
        return this.taskId;
    }

    void setListener (TaskListener listener) {
        this.listener = listener;
    }

    /**
     * This and the other transitions accept any current state; the old state is passed on but not
     * checked.
     */
    void prepare() {
        final int oldState = this.state;
        this.state = 1;
        dispatchStateChange(oldState, 1);
        onPrepare();
    }

    protected void onPrepare() {
    }

    protected void onExecute() {
    }

    public boolean isPrepared() {
        return this.state == 1;
    }

    void run() {
        final int oldState = this.state;
        this.state = 3;
        dispatchStateChange(oldState, 3);

        onRun();
    }

    // 启动任务
    protected void onRun() {
    }

    // 判断任务是否已经开始执行
    public boolean isRunning() {
        return this.state == 3;
    }
    
    void pause() {
        final int oldState = this.state;
        this.state = 2;
        dispatchStateChange(oldState, 2);
        onPause();
    }

    protected void onPause() {
    }

    public boolean isPaused() {
        return this.state == 2;
    }

    void finish(RESULT arg0) {
        final int oldState = this.state;
        this.state = 4;
        dispatchStateChange(oldState, 4);
        onResult(arg0);
    }

    protected void onResult(RESULT arg0) {
    }

    public boolean isFinished() {
        return this.state == 4;
    }

    void stop() {
        final int oldState = this.state;
        this.state = 5;
        dispatchStateChange(oldState, 5);
        onStop();
    }

    protected void onStop() {
    }

    public boolean isStopped() {
        return this.state == 5;
    }

    void cancel() {
        final int oldState = this.state;
        this.state = 6;
        dispatchStateChange(oldState, 6);
        onCancel();
    }

    private void dispatchStateChange(int oldState, int newState) {
        // Notices run later on the default pool with a copy of the list. The listener field is
        // told even when the list is empty.
        ArrayList<TaskListener> listeners = new ArrayList<TaskListener>(this.listeners);
        if(listeners.size() > 0 || this.listener != null)
            ThreadPool.getInstance().submit(new ListenerNotifier(this, newState, listeners));
    }

    protected void onCancel() {
    }

    public boolean isCancelled() {
        return this.state == 6;
    }

    public int getState() {
        return this.state;
    }

    public Priority getPriority() {
        return this.priority;
    }

    /**
     * Relative size that LinkedTask uses to weight progress; 1 unless a subclass overrides it.
     */
    public long getWeight() {
        return 1;
    }

    /**
     * Progress changes no state and leaves all listeners attached.
     */
    public final void notifyProgress(float progress) {
        if(this.listener != null)
            this.listener.onProgress(this, progress);
        if(this.listeners != null) {
            ArrayList<TaskListener> listeners = new ArrayList<TaskListener>(this.listeners);
            for (TaskListener ls : listeners) {
                if (ls != null)
                    ls.onProgress(this, progress);
            }
        }
    }

    /**
     * The order is: the listener field, then finish (state 4, a state notice and the onResult
     * hook), then each listener, then the list is cleared. Registered listeners hear a result only
     * once, while the field listener stays set.
     */
    public final void notifyResult(RESULT arg0) {
        if(this.listener != null)
            this.listener.onResult(this, arg0);
        if(this.listeners != null) {
            finish(arg0);
            ArrayList<TaskListener> listeners = new ArrayList<TaskListener>(this.listeners);
            for (TaskListener ls : listeners) {
                if (ls != null)
                    ls.onResult(this, arg0);
            }
        }
        clearListeners();
    }

    /**
     * Moves to state 5 and runs onStop before telling listeners. Unlike notifyResult, the
     * listeners stay attached.
     */
    public final void notifyError(int arg0, String arg1) {
        if(this.listener != null)
            this.listener.onError(this, arg0, arg1);
        if(this.listeners != null) {
            stop();
            ArrayList<TaskListener> listeners = new ArrayList<TaskListener>(this.listeners);
            for (TaskListener ls : listeners) {
                if (ls != null)
                    ls.onError(this, arg0, arg1);
            }
        }
    }

    public void addListener(TaskListener listener) {
        // Null and duplicates are ignored, so repeated adds leave a single entry.
        if(listener != null && !this.listeners.contains(listener))
            this.listeners.add(listener);
    }

    public void removeListener(TaskListener listener) {
        if(listener != null)
            this.listeners.remove(listener);
    }

    private void clearListeners() {
        if(this.listeners != null) {
            this.listeners.clear();
        }
    }
}
