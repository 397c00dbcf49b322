/*
 * Adds a listener to the download task Downloader already has for a URL; when there is no such
 * task, the listener is dropped without notice.
 */
package unnamed;

import android.content.Context;

/**
 * 为已有的下载任务添加监听者；新任务在 Downloader.download 时得到监听者。
 */
public class TaskEventDispatcher {

    public static void addListener(Context context, String url, TaskEventListener listener) {
        DownloadTask task = Downloader.findTask(context, url);
        if (task != null) {
            task.addListener(listener);
        }
    }
}
