/*
 * Serves versioned .lc.css, .lc.js and .lc.html resources from a cache directory on external
 * storage and fills it through Downloader. interceptRequest maps each such URL, query removed, to
 * a file named by the URL's MD5 plus its suffix. If the file exists and its MD5 ends with the hash
 * embedded in the URL, the file is returned through WebViewWrapper.readScript; if it is absent a
 * download is queued for later requests. Class initialisation submits CacheCleanTask, which trims
 * the directory to its newest 300 entries.
 */
package com.tencent.component.webview.ui;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.component.utils.HashUtil;
import com.tencent.component.utils.StorageUtil;
import com.tencent.component.utils.thread.ThreadPool;

import java.io.File;
import java.io.FileInputStream;
import java.util.Arrays;

import unnamed.PluginHost;
import unnamed.PluginManager;
import unnamed.LogDispatcher;
import unnamed.Downloader;
import unnamed.DownloadTask;

/**
 * 管理js缓存的逻辑
 *
 */
public class ScriptCacheClient {
    private Context context;
    public PluginManager listener;

    static {
        // Runs once, when the class is first initialised, and does the cleaning on the ThreadPool
        // instead of the caller's thread.
        ThreadPool.getInstance().submit(new CacheCleanTask());
    }

    public ScriptCacheClient(final GameWebView webView, PluginHost ctx,
                             PluginManager listener) {
        // Keeps the application context, which is what Downloader receives.
        this.context = webView.getContext().getApplicationContext();
        this.listener = listener;
    }

    public void onLoadResource(WebViewWrapper view, String url) {

    }

    /**
     * Directory .GameJoy/script under external storage, shared by lookups, downloads and
     * CacheCleanTask.
     */
    static String getScriptDir() {
        return Environment.getExternalStorageDirectory() + File.separator
                + "/.GameJoy" + File.separator + "script";
    }

    /**
     * Returns the readScript result on a cache hit and null otherwise: other URL types, a miss, a
     * hash mismatch, unmounted storage or a read error. The query is cut only when '?' is past
     * position 0, e.g. a.9ab3.lc.js?v=3 becomes a.9ab3.lc.js, so queries never change the cache
     * name.
     */
    public Object interceptRequest(final WebViewWrapper view, String url) {
        if (url != null) {
            Log.i("WebViewClientLogic", "url = " + url);
            int index = url.indexOf('?');
            if (index > 0) {
                url = url.substring(0, index);
                Log.i("WebViewClientLogic", "split url = " + url);
            }
            if (StorageUtil.isExternalStorageMounted()) {
                String fileExt = null;
                String mimeType = null;
                boolean isCss = url.endsWith(".lc.css");
                boolean isJs = url.endsWith(".lc.js");
                boolean isHtml = url.endsWith(".lc.html");
                if (isCss || isJs || isHtml) {
                    // Starts from the .lc.html defaults and overrides them for css or js, so an
                    // .lc.html URL keeps text/html.
                    fileExt = ".lc.html";
                    mimeType = "text/html";
                    if (url.endsWith(".lc.css")) {
                        fileExt = ".lc.css";
                        mimeType = "text/css";
                    } else if (url.endsWith(".lc.js")) {
                        fileExt = ".lc.js";
                        mimeType = "application/x-javascript";
                    }
                    // Naming by the MD5 of the query-less URL gives each resource version its own
                    // file.
                    String storeFileName = HashUtil.md5String(url);
                    String storePath = ScriptCacheClient.getScriptDir()
                            + File.separator + storeFileName + fileExt;
                    Log.i("WebViewClientLogic", "storename  = " + storePath);
                    if (new File(storePath).exists()) {
                        try {
                            long t1 = System.currentTimeMillis();
                            File store = new File(storePath);
                            String md5Str = HashUtil.md5File(store);
                            if (md5Str != null) {
                                Log.i("WebViewClientLogic", "file md5str = " + md5Str);
                                Log.i("WebViewClientLogic", "file md5str time = " + (System.currentTimeMillis() - t1));
                                String newStr = url.substring(0, url.length() - fileExt.length());
                                String severMd5 = newStr.substring(newStr.lastIndexOf('.') + 1, newStr.length());
                                int diff = md5Str.length() - severMd5.length();
                                int pos = diff < 0 ? 0 : diff;
                                String fileMd5 = md5Str.substring(pos, md5Str.length());
                                Log.i("WebViewClientLogic", "severMd5|fileMd5  = " + severMd5 + "|" + fileMd5);
                                // Case is ignored. On a mismatch null is returned and, because the
                                // file exists, no new download starts.
                                if (fileMd5.equalsIgnoreCase(severMd5)) {
                                    try {
                                        return view.readScript(mimeType, new FileInputStream(storePath));
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // A miss only queues the download; this request is still answered with
                        // null.
                        cacheScript(url, storePath);
                    }
                }
            }
        }
        return null;
    }

    /**
     * An existing Downloader task for the URL is resumed only in states 4, 5 or 6; any other state
     * leaves it alone. Without a task, the file is downloaded into the path's directory under its
     * own name.
     */
    private void cacheScript(String url, String path) {
        DownloadTask task = Downloader.findTask(context, url);
        if (task != null) {
            switch (task.state) {
                case 4:
                case 5:
                case 6: {
                    Downloader.resumeTask(context, task);
                    break;
                }
            }
        } else {
            try {
                File file = new File(path);
                // Rechecked here since the file may have appeared after interceptRequest looked.
                if (!file.exists()) {
                    Downloader.download(context, url, file.getParentFile().getAbsolutePath(),
                            file.getName(), null);
                }
            } catch (Exception e) {
                LogDispatcher.errorWithThrowable("WebViewClientLogic", e.getMessage(), e);
            }
        }
    }

    /**
     * Sorts entries oldest first and deletes from the front until 300 remain, e.g. 320 entries
     * lose the 20 oldest. An empty path, a missing directory (listFiles null) or 300 or fewer
     * entries change nothing, and failed deletes are ignored.
     */
    static void cleanCache(String path) {
        if (!TextUtils.isEmpty(path)) {
            try {
                File file = new File(path);
                if (file != null) {
                    File[] fileList = file.listFiles();
                    if (fileList != null) {
                        Arrays.sort(fileList, new FileModifiedComparator());
                        int max = 300;
                        int size = fileList.length;
                        int deleteCount = size - max;
                        if (deleteCount > 0) {
                            for (int i = 0; i < deleteCount; i++) {
                                fileList[i].delete();
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
