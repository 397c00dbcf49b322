package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 文件下载：任务按 url 记录，在一个后台线程上依次下载。
 */
public class Downloader {
    private static final HashMap<String, DownloadTask> tasks = new HashMap<String, DownloadTask>();
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static synchronized DownloadTask findTask(Context context, String url) {
        return tasks.get(url);
    }

    public static boolean download(Context context, String url, String saveDir, String fileName, TaskEventListener listener) {
        DownloadTask task = new DownloadTask(url, saveDir, fileName);
        task.addListener(listener);
        synchronized (Downloader.class) {
            tasks.put(url, task);
        }
        start(task);
        return true;
    }

    public static void resumeTask(Context context, DownloadTask task) {
        start(task);
    }

    /**
     * Stops a running download after its current block (state 7, canceling); it keeps what it got.
     */
    public static void cancelTask(Context context, DownloadTask task) {
        task.state = 7;
    }

    /**
     * The downloads run in this process on a thread that is always there, so queued tasks are
     * already running or waiting their turn.
     */
    public static void ensureStarted(Context context) {
    }

    private static void start(DownloadTask task) {
        task.queue();
        executor.execute(task);
    }
}
