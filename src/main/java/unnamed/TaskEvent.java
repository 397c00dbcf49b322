package unnamed;

/**
 * 任务事件：TaskEventListener 收到的任务及其状态。
 * 状态：1 排队，2 开始，3 完成，4 取消，5 失败
 */
public class TaskEvent {
    public static final byte STATE_QUEUED = 1;
    public static final byte STATE_STARTED = 2;
    public static final byte STATE_FINISHED = 3;
    public static final byte STATE_CANCELLED = 4;
    public static final byte STATE_FAILED = 5;

    public volatile byte state = STATE_QUEUED;
    /**
     * Why the task failed; 0 when the engine gives no reason.
     */
    public int errorCode;
    private final String url;

    public TaskEvent(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
