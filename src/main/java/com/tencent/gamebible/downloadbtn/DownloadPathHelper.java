/*
 * Builds storage paths and file names for downloads and other app files. getRootPath maps a
 * numeric type to a subfolder under .GameBible, gets the base location from getBaseDir and creates
 * the folder if it is missing. decodeApkUrl2FileName derives a file-name stem from a url's last
 * path segment. When nothing remains, it falls back to a name made from the time and a counter.
 */
package com.tencent.gamebible.downloadbtn;

import android.content.Context;
import android.os.Environment;

import com.tencent.component.ComponentContext;

import java.io.File;

import unnamed.LegacyLog;

public class DownloadPathHelper {

    private static final String TAG = DownloadPathHelper.class.getSimpleName();

    private DownloadPathHelper() {
    }

    /**
     * @return 根路径
     */
    public static String getRootPath(int type) {
        // Prefers external storage.
        return getRootPath(type, true);
    }

    /**
     * @param cardCare  是否使用SD卡
     * @return 根路径
     */
    public static String getRootPath( int type, boolean cardCare ) {
        String subDir = getSubDirName(type);
        String rootPath = "";
        if (rootPath != null) {
            // The path is returned even when mkdirs fails. For example, type 110000 with a
            // writable card gives <external>/.GameBible/.Icon/.
            rootPath = getBaseDir(ComponentContext.getContext(), "/.GameBible" + subDir, cardCare);
            File file = new File(rootPath);
            try {
                if (!file.exists()) {
                    if (!file.mkdirs()) {
                        LegacyLog.error(TAG, file.getPath() + " mkdirs failed!");
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LegacyLog.error(TAG, e.toString());
            }
        }
        LegacyLog.verbose(TAG, "getRootPath:" + type + " " + rootPath);
        return rootPath;
    }

    /**
     * Unknown types fall back to /default/; the two entries without a trailing slash get one from
     * getBaseDir.
     */
    private static String getSubDirName(int type) {
        String subDir;
        switch(type) {
            case 100000:
                subDir = "/.Cache/";
                break;
            case 110000:
                subDir = "/.Icon/";
                break;
            case 120000:
                subDir = "/.IconBig/";
                break;
            case 130000:
                subDir = "/log/";    //在SD卡上建个目录专放日志文件
                break;
            case 140000:
                subDir = "/.APKCACHE/";
                break;
            case 150000:
                subDir = "/.UserBgCatch";
                break;
            case 160000:
                subDir = "/.Apk";
                break;
            default:
                subDir = "/default/";
        }
        return subDir;
    }

    /**
     * 给定一个url，生成apk文件名
     *
     * @param apkDownUrl       apk下载地址，或本地地址
     * @return apk文件名，注意，文件名与文件的版本号无关。
     */
    public static String decodeApkUrl2FileName(String apkDownUrl) {
        String apkName = "";
        // A null url yields the empty string.
        if (apkDownUrl != null) {
            String before = apkDownUrl;
            int idx = before.indexOf("?");
            int slashIdx = before.lastIndexOf("/");
            if (idx > 0 && ++slashIdx <= idx) {
                apkDownUrl = before.substring(before.lastIndexOf("/") + 1, idx);
            } else {
                apkDownUrl = before.substring(before.lastIndexOf("/") + 1);
            }
            // An extension is cut only when it is found past index 0.
            idx = apkDownUrl.indexOf(".apk");
            if (idx > 0) {
                apkDownUrl = apkDownUrl.substring(0, idx);
            } else {
                idx = apkDownUrl.indexOf(".jar");
                if (idx > 0) {
                    apkDownUrl = apkDownUrl.substring(0, idx);
                } else {
                    // If the segment has no extension, a url that ends in .apk and holds both ?
                    // and & uses the text after its last &.
                    if (before.endsWith(".apk") && before.indexOf("?") > 0 && before.indexOf("&") > 0) {
                        apkDownUrl = before.substring(before.lastIndexOf("&") + 1);
                    }
                }
            }

            apkName = apkDownUrl;
            // Replaces separator and special characters with underscores so the stem can serve as
            // a file name.
            apkName = apkName.replace("://", "_");
            apkName = apkName.replace("?", "_");
            apkName = apkName.replace("&", "_");
            apkName = apkName.replace("/", "_");
            apkName = apkName.replace(" ", "_");
            apkName = apkName.replace("*", "_");
            apkName = apkName.replace("$", "_");
            apkName = apkName.replace("=", "_");
            // An empty result becomes the current milliseconds, an underscore and a counter value,
            // the first being 101.
            if (0 == apkName.length())
                apkName = System.currentTimeMillis() + "_" + nextCounter();
            LegacyLog.verbose(TAG, "decodeApkUrl2FileName before:" + before);
            LegacyLog.verbose(TAG, "decodeApkUrl2FileName after :" + apkName);
        }
        return apkName;
    }

    /**
     * Incremented under counterLock so that concurrent callers get distinct values.
     */
    private static int counter = 100;
    private static final Object counterLock = new Object();
    private static int nextCounter() {
        int i;
        synchronized (counterLock) {
            counter++;
            i = counter;
        }
        return i;
    }

    /**
     * Uses external storage plus subPath only when useCard is set and the card is mounted and
     * writable. Otherwise it returns the app files directory without subPath. Both results end in
     * a slash, and any exception yields an empty string.
     */
    private static String getBaseDir(Context context, String subPath, boolean useCard){
        try {
            String dir;
            // check sd card
            if (useCard && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()) &&
                    Environment.getExternalStorageDirectory().canWrite()) {
                File file = new File(Environment.getExternalStorageDirectory().getPath() + subPath);
                if (!file.exists()) {
                    if (!file.mkdirs())
                    {
                        LegacyLog.error(TAG, file.getPath() + " mkdirs failed!");
                    }
                }
                dir = file.getAbsolutePath();
                if (!dir.endsWith("/")) {
                    dir += "/";
                }
            } else {
                dir = context.getFilesDir().getAbsolutePath();
                if (!dir.endsWith("/")) {
                    dir += "/";
                }
            }
            return dir;
        } catch (Exception e) {
            e.printStackTrace();
            LegacyLog.warn(TAG, e.toString());
            return "";
        }
    }
}
