/*
 * Decides before a download whether the device can run it and, if not, shows a matching dialog on
 * the current activity. checkNetworkError runs its tests in order: connectivity, then free storage
 * through checkStorageError, then Wi-Fi. The first failing test sets the code. checkAndShowError
 * maps that code to one of three dialogs and returns true only for code 0. The mobile-network
 * dialog carries the info so that its positive button can restart the download.
 */
package com.tencent.gamebible.downloadbtn;

import android.app.Activity;
import android.os.Environment;

import com.tencent.component.ComponentContext;
import com.tencent.component.app.AppActivityManager;
import com.tencent.component.utils.NetworkUtil;
import com.tencent.component.utils.StorageUtil;
import com.tencent.gamebible.R;
import com.tencent.gamebible.app.base.dialog.MessageDialog;

public class DownloadErrorChecker {

    /**
     * Returns false for any nonzero code, even if no dialog could be shown.
     */
    public static boolean checkAndShowError(GameDownLoadInfo info) {
        int errCode = checkNetworkError(info);
        switch (errCode) {
            case 1:// network
                showNetworkError();
                break;
            case 2:// mobile
                showMobileError(info);
                break;
            case 6:// data memory low
            case 7:// sdcard memory low
            case 8:// no sdcard
                showMemoryLow();
                break;
        }
        return errCode == 0;
    }

    public static int checkNetworkError(GameDownLoadInfo info) {
        int errCode = 0;
        if (!NetworkUtil.isNetworkAvailable(ComponentContext.getContext())) {
            errCode = 1;
        } else if (info != null) {
            errCode = checkStorageError(info);
            // Storage is tested before Wi-Fi, so a full disk on mobile data reports the storage
            // code, not 2.
            if (0 == errCode) {
                if (!NetworkUtil.isWifiConnected(ComponentContext.getContext()))
                    errCode = 2;
            }
        }
        return errCode;
    }

    private static void showNetworkError() {
        // With no current activity, this and the other dialog methods do nothing.
        Activity mainActivity = AppActivityManager.getInstance(ComponentContext.getContext()).getCurrentActivity();
        if (null != mainActivity) {
            MessageDialog.Builder builder = new MessageDialog.Builder(mainActivity);
            builder.setMessageId(R.string.error_network_disconnect);
            builder.setPositiveButtonId(R.string.fu, new NetworkDismissListener());
            builder.show();
        }
    }

    private static void showMobileError(GameDownLoadInfo info) {
        Activity mainActivity = AppActivityManager.getInstance(ComponentContext.getContext()).getCurrentActivity();
        if (null != mainActivity) {
            MessageDialog.Builder builder = new MessageDialog.Builder(mainActivity);
            builder.setMessageId(R.string.nn);
            builder.setPositiveButtonId(R.string.kg, new RetryDownloadListener(info));
            builder.setNegativeButtonId(R.string.fu, new CancelDismissListener());
            builder.show();
        }
    }

    private static void showMemoryLow() {
        Activity mainActivity = AppActivityManager.getInstance(ComponentContext.getContext()).getCurrentActivity();
        if (null != mainActivity) {
            MessageDialog.Builder builder = new MessageDialog.Builder(mainActivity);
            builder.setMessageId(R.string.error_memory_low);
            builder.setPositiveButtonId(R.string.fu, new MemoryLowDismissListener());
            builder.show();
        }
    }

    /**
     * Returns 6 when internal storage is short, 8 when external storage is not mounted, 7 when it
     * is mounted but short, and 0 otherwise.
     */
    public static int checkStorageError(GameDownLoadInfo info) {
        long expectMemory = 0;
        // External storage is the default, so a null or empty path gets the external checks.
        int isData = 0, isSDCard = 1;
        if (info != null) {
            // Needs 1.5 times the bytes still to fetch; for example, a total of 100 MB with 40 MB
            // done needs 90 MB free.
            expectMemory = (long) ((info.mTotalSize - info.mDownloadSize) * 1.5);
            // getPath
            if (info.getPath() != null && info.getPath().length() > 0)
                if (info.getPath().startsWith("/data/data/")) {
                    isData = 1;
                    isSDCard = 0;
                } else {
                    isData = 0;
                    isSDCard = 1;
                }
            // 判断是放在data还是sdcard
            if (isData == 1) {
                if (StorageUtil.getDataAvailableSize() < expectMemory) {
                    return 6;
                }
            } else if (isSDCard == 1) {
                // 先判断sdcard是否存在和剩余空间是否足够
                if (!"mounted".equals(Environment.getExternalStorageState())) {
                    return 8;
                } else if (StorageUtil.getExternalAvailableSize() < expectMemory) {
                    return 7;
                }
            }
        }

        return 0;
    }
}
