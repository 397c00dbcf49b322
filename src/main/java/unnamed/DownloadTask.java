package unnamed;

import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 下载任务：把 url 下载到 saveDir/fileName，并把各阶段通知给监听者。
 */
public class DownloadTask extends TaskEvent implements Runnable {
    private final String saveDir;
    private final String fileName;
    private volatile long downloadedSize;
    private volatile long totalSize;
    private volatile long startTime;
    private volatile long costTime;
    private final CopyOnWriteArrayList<TaskEventListener> listeners = new CopyOnWriteArrayList<TaskEventListener>();

    public DownloadTask(String url, String saveDir, String fileName) {
        super(url);
        this.saveDir = saveDir;
        this.fileName = fileName;
    }

    public String getSaveDir() {
        return saveDir;
    }

    public String getFileName() {
        return fileName;
    }

    public long getDownloadedSize() {
        return downloadedSize;
    }

    /**
     * The size the server announced, 0 while unknown.
     */
    public long getTotalSize() {
        return totalSize;
    }

    /**
     * Milliseconds from start to the end of the download (so far, while it runs).
     */
    public long getCostTime() {
        return costTime > 0 ? costTime : (startTime > 0 ? System.currentTimeMillis() - startTime : 0);
    }

    public void addListener(TaskEventListener listener) {
        if (listener != null) {
            listeners.addIfAbsent(listener);
        }
    }

    void queue() {
        state = STATE_QUEUED;
        for (TaskEventListener l : listeners) l.onTaskQueued(this);
    }

    @Override
    public void run() {
        if (state == 7) { // canceled while still queued: heard as paused (error 6), like below
            errorCode = 6;
            state = STATE_CANCELLED;
            handOn(STATE_FAILED);
            return;
        }
        state = STATE_STARTED;
        startTime = System.currentTimeMillis();
        handOn(STATE_STARTED);
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(getUrl()).openConnection();
            if (downloadedSize > 0) { // a paused download continues where it stopped
                connection.setRequestProperty("Range", "bytes=" + downloadedSize + "-");
            }
            if (connection.getResponseCode() / 100 != 2) {
                throw new java.io.IOException("http " + connection.getResponseCode());
            }
            if (connection.getResponseCode() != 206) { // the whole file comes
                downloadedSize = 0;
                totalSize = Math.max(0, connection.getContentLength());
            }
            new File(saveDir).mkdirs();
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(new File(saveDir, fileName), downloadedSize > 0);
            try {
                byte[] buffer = new byte[8192];
                long lastProgress = 0;
                int n;
                while (state != 7 && (n = in.read(buffer)) > 0) { // 7: canceling, see Downloader.cancelTask
                    out.write(buffer, 0, n);
                    downloadedSize += n;
                    // progress goes out as an extended event, at most every 200 ms
                    long now = System.currentTimeMillis();
                    if (now - lastProgress >= 200) {
                        lastProgress = now;
                        handOn(-1);
                    }
                }
            } finally {
                in.close();
                out.close();
            }
            costTime = System.currentTimeMillis() - startTime;
            if (state == 7) { // canceled: the listeners hear it as paused (error 6), resumeTask continues it
                errorCode = 6;
                state = STATE_CANCELLED;
                handOn(STATE_FAILED);
                return;
            }
            state = STATE_FINISHED;
            handOn(STATE_FINISHED);
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("DownloadTask", getUrl(), e);
            costTime = System.currentTimeMillis() - startTime;
            state = STATE_FAILED;
            handOn(STATE_FAILED);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * The listeners hear of the download's events on the main thread, where they work, in the
     * order the events happen (-1: the progress, as the extended event).
     */
    private void handOn(final int event) {
        ThreadPool.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                for (TaskEventListener l : listeners) {
                    if (event == STATE_STARTED) l.onTaskStarted(DownloadTask.this);
                    else if (event == STATE_FINISHED) l.onTaskFinished(DownloadTask.this);
                    else if (event == STATE_FAILED) l.onTaskFailed(DownloadTask.this);
                    else l.onTaskExtEvent(DownloadTask.this);
                }
            }
        });
    }
}
