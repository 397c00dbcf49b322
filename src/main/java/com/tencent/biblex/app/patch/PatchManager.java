/*
 * Singleton that drives Tinker hot patches. At startup the patch task uses it to install the crash
 * handler, delete a patch flagged for removal, enable patching, load Tinker, and hand one file
 * from the pending directory to the installer. checkUpdate takes a hot-update list and picks the
 * first item built for this exact build. It downloads that item when no patch is loaded or the
 * item's md5 differs from the saved signature. A download whose md5 matches becomes the new
 * signature and goes to PatchInstaller. A list with no valid item instead flags a loaded patch for
 * deletion.
 */
package com.tencent.biblex.app.patch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.URLUtil;

import com.tencent.biblex.app.BibleApplicationDelegate;
import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppLifecycleDispatcher;
import com.tencent.component.utils.FileUtils;
import com.tencent.component.utils.HashUtil;
import com.tencent.component.utils.ProcessUtil;
import com.tencent.gamebible.core.base.RequestManager;
import com.tencent.gamebible.jce.GameBible.THotUpdateItem;
import com.tencent.tinker.loader.app.ApplicationLike;
import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

import unnamed.AppLoadReporter;
import unnamed.AppPatchListener;
import unnamed.AppPatchReporter;
import unnamed.AppRepairPatch;
import unnamed.AppUpgradePatch;
import unnamed.AppVersionInfo;
import unnamed.DirectoryUtils;
import unnamed.DownloadTask;
import unnamed.Downloader;
import unnamed.LogDispatcher;
import unnamed.PatchInstaller;
import unnamed.PatchLoadHelper;
import unnamed.PreferenceHelper;
import unnamed.TaskEvent;
import unnamed.TaskEventListener;

/**
 * Patch次数记录 下载新的Patch 添加Patch
 */

public class PatchManager extends RequestManager {

    private static final String tag = "PatchManager";
    /**
     * Captured once when the class initialises; if a package lookup fails, the name stays null and
     * the code stays 0.
     */
    private static final AppVersionInfo originalAppInfo;
    /**
     * Set by the first initCrashHandler call; later calls keep that handler registered.
     */
    private static PatchCrashHandler crashHandler;
    /**
     * Lazy caches for getVersionName and getVersionCode; an empty name or a non-positive code
     * makes the next call look it up again.
     */
    private static String cachedVersionName;
    private static int cachedVersionCode;
    private static volatile PatchManager instance;

    static{
        originalAppInfo = new AppVersionInfo(getVersionCode(), getVersionName());
        Log.i(tag, "original app version [versionCode:" + originalAppInfo.getVersionCode() + " ,versionName:" + originalAppInfo.getVersionName() + "]");
    }

    public static void initCrashHandler() {
        if (crashHandler == null) {
            crashHandler = new PatchCrashHandler();
            //注册崩溃处理
            Thread.setDefaultUncaughtExceptionHandler(crashHandler);
        }
    }

    /**
     * 设置当前是否可用
     */
    public static void setPatchEnabled(boolean enabled) {
        PatchSettings.getInstance(ComponentContext.getContext()).setEnabled(enabled);
    }

    public static AppVersionInfo getOriginalInfo() {
        return originalAppInfo;
    }


    public static PatchManager getInstance() {
        if (instance == null) {
            synchronized (PatchManager.class) {
                if (instance == null) {
                    instance = new PatchManager();
                }
            }
        }
        return instance;
    }

    private PatchManager() {
    }

    /**
     * 找到有效的hotPatchUpdate
     *
     * @return 第一个有效的hotUpdate。无效返回null
     */
    private THotUpdateItem findValidItem(ArrayList<THotUpdateItem> list) {
        if (list != null) {
            THotUpdateItem item;
            Iterator<THotUpdateItem> iterator = list.iterator();
            while (iterator.hasNext()) {
                item = iterator.next();
                if (item != null) {
                    String itemStr = String.format("{buildNo:%s,url:%s,md5:%s,originalNo:%s}", item.build_no, item.file_url, item.md5, originalAppInfo.getBuildNo());
                    // Accepts an item only if its build_no as text equals the original build
                    // number, its URL is http or https, and its md5 is non-empty. Example: items
                    // with build_no 100 and 101 against build 101 return the second; null entries
                    // are skipped.
                    if (!String.valueOf(item.build_no).equals(originalAppInfo.getBuildNo()) || !isValidUrl(item.file_url) || TextUtils.isEmpty(item.md5)) {
                        LogDispatcher.info(tag, "invalid patch update item " + itemStr);
                        continue;
                    }
                    LogDispatcher.info(tag, "valid patch update item " + itemStr);
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * 保存patch的签名，即md5
     */
    private void saveSignature(String signature){
        // Only called after a downloaded file's md5 matched, so the stored value names a verified
        // file.
        PreferenceHelper.getDefaultPreferences(ComponentContext.getContext()).edit().putString("__tk_p_sig__", signature).apply();
    }

    /**
     * 清除patch的签名，即md5
     */
    private void clearSignature(){
        PreferenceHelper.getDefaultPreferences(ComponentContext.getContext()).edit().remove("__tk_p_sig__").apply();
    }

    /**
     * 获取patch的签名，即md5
     */
    private String getSignature(){
        // Empty when nothing was saved, so any server md5 accepted by findValidItem compares as
        // different.
        return PreferenceHelper.getDefaultPreferences(ComponentContext.getContext()).getString("__tk_p_sig__", "");
    }

    /**
     * 检查更新
     */
    @SuppressWarnings({"All"})
    public void checkUpdate(ArrayList<THotUpdateItem> list) {
        // A null or empty list is handled like a list without a valid item: a loaded patch gets
        // flagged for deletion.
        if (list != null && list.size() > 0) {
            THotUpdateItem item = findValidItem(list);
            // A valid item cancels an earlier deletion request, so the patch kept or downloaded
            // now is not removed on the next start.
            if (item != null) {
                //检查pending标志位，如果是pending状态，就清除该状态
                clearPendingDelete();
                //检查本地补丁是否存在
                boolean ispatchExists = isLegalPatchExists();
                // With no loaded patch, the item is downloaded regardless of the saved signature.
                if (ispatchExists) {
                    //合法补丁存在，比较md5
                    String localMd5 = getSignature();
                    LogDispatcher.info(tag, "start compare md5 (local md5:" + localMd5 + ", server md5:" + item.md5 + ")");
                    // An md5 equal to the saved signature means the loaded patch already matches
                    // this item, so nothing is downloaded.
                    if (!item.md5.equals(localMd5)) {
                        downloadPatch(item.file_url, item.md5);
                    } else {
                        LogDispatcher.info(tag, "There's no patch need to update(md5:" + item.md5 + ").");
                    }
                } else {
                    LogDispatcher.info(tag, "There's no legal patch exist on local.");
                    downloadPatch(item.file_url, item.md5);
                }
            } else {
                LogDispatcher.info(tag, "HotUpdateItem datas illegal.");
                markPendingDelete();
            }
        } else {
            LogDispatcher.info(tag, "There's no hot update item.");
            markPendingDelete();
        }
    }

    /**
     * 标记删除
     * 标记之后进入后台时候杀死当前进程，下次进程启动的时候删除Pending Patch。
     */
    private void markPendingDelete() {
        // Each call while a patch is loaded registers another PendingDeleteListener; each listener
        // rechecks the flag, so clearing it later stops the kill.
        if (isLegalPatchExists()) {
            Log.i(tag, "set pending delete patch flag.");
            PreferenceHelper.getDefaultPreferences(ComponentContext.getContext()).edit().putBoolean("__tk_p_d_f__", true).apply();
            AppLifecycleDispatcher.getInstance().registerApplicationStateMonitor(new PendingDeleteListener(this));
        } else {
            Log.i(tag, "There's no patch loaded, cancel to set pending delete patch flag.");
        }
    }

    /**
     * 判断合法的补丁存在。
     */
    public boolean isLegalPatchExists(){
        return PatchLoadHelper.isPatchLoaded(BibleApplicationDelegate.getInstance());
    }

    /**
     * 判断是否是删除标记状态。
     */
    final boolean isPendingDelete() {
        return PreferenceHelper.getDefaultPreferences(ComponentContext.getContext()).getBoolean("__tk_p_d_f__", false);
    }

    /**
     * 清除删除标记
     */
    private void clearPendingDelete() {
        PreferenceHelper.getDefaultPreferences(ComponentContext.getContext()).edit().remove("__tk_p_d_f__").apply();
    }


    /**
     * 通过pending标志删除patch。
     */
    public void deletePendingPatch() {
        try {
            // Only the main process acts on the flag; if anything throws before the clears run,
            // the flag and signature stay and the next start tries again.
            if (ProcessUtil.checkMainProcess(ComponentContext.getContext()) && isPendingDelete()) {
                Log.i(tag, "delete patch by pending flag...");
                FileUtils.delete(SharePatchFileUtil.getPatchDirectory(ComponentContext.getContext()));
                clearPendingDelete();
                clearSignature();
            }
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable(tag, e.getMessage(), e);
        }
    }

    /**
     * Per-download listener carrying the expected url and md5: onTaskFinished verifies against the
     * md5, and onTaskFailed logs the url when the event is null.
     */
    private class PatchDownloadListener implements TaskEventListener {
        private String url;
        private String md5;

        public PatchDownloadListener(String url,String md5) {
            this.url = url;
            this.md5 = md5;
        }

        @Override
        public void onTaskQueued(TaskEvent task) {
        }

        @Override
        public void onTaskStarted(TaskEvent task) {
        }

        @Override
        public void onTaskCancelled(TaskEvent task) {
        }

        @Override
        public void onTaskFailed(TaskEvent task) {
            if (task != null) {
                LogDispatcher.error(tag, "patch download failed(taskStatus:" + (int) task.state + " | url:" + task.getUrl() + ")");
            } else {
                LogDispatcher.error(tag, "patch download failed(url:" + url + ")");
            }
        }

        @Override
        public void onTaskExtEvent(TaskEvent task) {
        }

        @Override
        public void onTaskFinished(TaskEvent task) {
            // The file path is the task's save dir plus its file name, which for downloads begun
            // by downloadPatch is the hash of the URL.
            DownloadTask downloadTask = (DownloadTask) task;
            String filePath = downloadTask.getSaveDir() + "/" + downloadTask.getFileName();
            File download = new File(filePath);
            String fileMd5 = HashUtil.md5File(download);
            // An empty hash counts as a mismatch, and the downloaded file is deleted.
            if (!TextUtils.isEmpty(fileMd5) && fileMd5.equals(md5)) {//md5 matched
                LogDispatcher.info(tag, "download finish , copy patch to pending dir.");
                if (isValidPatch(filePath)) {
                    LogDispatcher.error(tag, "valid patch ,notify tinker...");
                    // The signature is saved before handing the file to the installer, so
                    // checkUpdate treats this md5 as current once a patch is loaded.
                    saveSignature(md5);
                    PatchInstaller.receivePatch(ComponentContext.getContext(), filePath);
                }else {
                    LogDispatcher.error(tag, "invalid patch ,delete...");
                    FileUtils.delete(download);
                }
            } else {//md5 not matched
                LogDispatcher.error(tag, "md5 not matched (" + fileMd5 + " vs " + md5 + ")");
                FileUtils.delete(download);
            }
        }

    }

    /**
     * Reuses an existing task for the same URL: states 4 and 5 are resumed with a new listener,
     * and any other state is left as is with the downloader only ensured started. Otherwise a new
     * download is started into the 'patch' storage dir.
     */
    private void downloadPatch(String url, String md5) {
        Context context = ComponentContext.getContext();
        DownloadTask downloadTask = Downloader.findTask(context, url);
        LogDispatcher.debug(tag, "start download patch ,url:" + url + ", md5:" + md5);
        if (downloadTask != null) {
            switch (downloadTask.state) {
                case 4:
                case 5:
                    LogDispatcher.info(tag, "resume download patch,current status is " + (int) downloadTask.state + " , url is " + url + " and md5 is " + md5);
                    Downloader.resumeTask(context, downloadTask);
                    // Only this branch attaches a listener to an existing task; a task in any
                    // other state gets none from this call.
                    downloadTask.addListener(new PatchDownloadListener(url, md5));
                    break;
                default:
                    Downloader.ensureStarted(context);
                    LogDispatcher.info(tag, "patch is downloading (md5:" + md5 + "),current status is " + (int) downloadTask.state + " and url is " + url);
                    break;
            }
        } else {
            LogDispatcher.info(tag, "start download patch(md5:" + md5 + ") ,url is " + url);
            // With no storage dir, nothing is downloaded and nothing is logged.
            String dirPath = FileUtils.getStorageDir(ComponentContext.getContext(), "patch", false);
            if (!TextUtils.isEmpty(dirPath)) {
                // The same URL always gives the same file name.
                String fileName = HashUtil.md5String(url);
                try {
                    Downloader.download(context, url, dirPath, fileName, new PatchDownloadListener(url,md5));
                } catch (Exception e) {
                    LogDispatcher.errorWithThrowable(tag, e.getMessage(), e);
                }
            }
        }
    }

    /**
     * URLUtil.isNetworkUrl accepts only http and https URLs, so any other scheme makes the item
     * invalid.
     */
    private static boolean isValidUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (URLUtil.isNetworkUrl(url)) {
            return true;
        }
        return false;
    }

    /**
     * 验证补丁是否有效，目前总是有效
     *
     * @return 有效
     */
    private boolean isValidPatch(String path) {
        return true;
    }

    /**
     * 安装patch
     */
    public void installPendingPatch() {
        // Hands at most one file from 'patch_pending' to PatchInstaller: the first in listFiles
        // order, which has no guaranteed sort, that isValidPatch accepts.
        String dirPath = DirectoryUtils.getDirectory(ComponentContext.getContext(), "patch_pending");
        if (!TextUtils.isEmpty(dirPath)) {
            File dir = new File(dirPath);
            File[] patches;
            if ((patches = dir.listFiles()) != null && patches.length > 0) {
                for (File patch :
                        patches) {
                    if (isValidPatch(patch.getAbsolutePath())) {
                        LogDispatcher.info(tag, "installed pending patch " + patch.getAbsolutePath());
                        PatchInstaller.receivePatch(ComponentContext.getContext(), patch.getAbsolutePath());
                        break;
                    }
                }
            }
        }
    }

    /**
     * Installs Tinker with the app's load reporter, patch reporter and listener,
     * PatchResultService for results, and both patch kinds; any Throwable, including one from a
     * missing delegate, is only logged.
     */
    public void loadPatch(Context context) {
        try {
            Log.i(tag, "load patch");
            ApplicationLike delegate = BibleApplicationDelegate.getInstance();
            PatchInstaller.install(delegate, new AppLoadReporter(delegate.getApplication()), new AppPatchReporter(delegate.getApplication()), new AppPatchListener(delegate.getApplication()), PatchResultService.class, new AppUpgradePatch(), new AppRepairPatch());
        } catch (Throwable e) {
            Log.e(tag, e.getMessage(), e);
        }
    }

    private static String getVersionName() {
        // An empty cached name, for example after a failed lookup, triggers another lookup on the
        // next call.
        if (TextUtils.isEmpty(cachedVersionName)) {
            Context context = ComponentContext.getContext();
            try {
                cachedVersionName = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionName;
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
        return cachedVersionName;
    }

    private static int getVersionCode() {
        if (cachedVersionCode <= 0) {
            try {
                cachedVersionCode = ComponentContext.getContext().getPackageManager().getPackageInfo(
                        ComponentContext.getContext().getPackageName(), 0).versionCode;
            } catch (Exception e) {
                Log.e(tag, e.getMessage(), e);
            }
        }
        return cachedVersionCode;
    }
}
