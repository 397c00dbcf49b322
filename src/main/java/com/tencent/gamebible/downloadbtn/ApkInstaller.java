/*
 * Checks a downloaded APK and hands it to the system installer. install gives up on null or .patch
 * paths. It also stops, with a tip posted to the UI thread, when unknown-source installs are off
 * or when the APK's minSdkVersion is above the device's; readMinSdkVersion reads that value from
 * the packaged manifest. If the file is gone, install resets the DownloadManager state. Only after
 * these checks does installApk loosen file permissions through chmod processes started by
 * runCommand and fire a VIEW intent for the APK.
 */
package com.tencent.gamebible.downloadbtn;

import com.tencent.component.utils.InputMethodUtils;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.AssetManager;
import android.content.res.XmlResourceParser;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.tencent.component.ComponentContext;
import com.tencent.component.utils.thread.ThreadPool;
import com.tencent.gamebible.R;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;

public class ApkInstaller {

    /**
     * Each failed check returns before installApk. Null info, a null path or a path ending in
     * .patch return without any message.
     */
    public static void install(GameDownLoadInfo downLoadInfo) {
        if (downLoadInfo == null || downLoadInfo.getPath() == null || downLoadInfo.getPath().endsWith(".patch")) {
            return;
        }

        try {
            // A value of 0 means unknown-source installs are off. If the setting can't be found,
            // the exception is logged and the install goes on.
            if (0 == Settings.Secure.getInt(ComponentContext.getContext().getContentResolver(), Settings.Secure.INSTALL_NON_MARKET_APPS)) {
                ThreadPool.runOnUiThread(new NonMarketInstallTipTask());
                return;
            }
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }

        // 检测版本
        int minSdkVersion = InputMethodUtils.NumberParser.parseInt(readMinSdkVersion(downLoadInfo.getPath()));
        // The check runs only when the parsed value is above 0. For example, an APK needing 21 on
        // a device at 19 posts the tip and stops.
        if (minSdkVersion > 0 && minSdkVersion > Build.VERSION.SDK_INT) {
            ThreadPool.runOnUiThread(new VersionTooHighTipTask());
            return;
        }

        File file = new File(downLoadInfo.getPath());
        if (!file.exists()) {
            Toast.makeText(ComponentContext.getContext(), ComponentContext.getContext().getString(R.string.error_download_apk_not_exist), Toast.LENGTH_SHORT)
                    .show();
            DownloadManager.getInstance().setState(downLoadInfo.mDownUrl, GameDownLoadInfo.STATE_UNDOWNLOAD);
            return;
        }

        installApk(downLoadInfo.getPath());
    }

    /**
     * Adds the APK to a fresh AssetManager through addAssetPath, which is looked up by reflection
     * and made accessible. It then walks the compiled manifest's tokens until the first start tag
     * with an attribute named minSdkVersion, and returns that attribute's value as text. Any
     * exception, or no such attribute, gives an empty string. The parser and the AssetManager are
     * closed either way.
     */
    public static String readMinSdkVersion(String apkPath) {
        String sMinSdkVersion = "";
        XmlResourceParser xmlParser = null;
        AssetManager assetManager = null;
        try {
            assetManager = AssetManager.class.newInstance();
            Method addAssetPath = AssetManager.class.getDeclaredMethod("addAssetPath", String.class);
            addAssetPath.setAccessible(true);
            addAssetPath.invoke(assetManager, apkPath);
            xmlParser = assetManager.openXmlResourceParser("AndroidManifest.xml");
            if (xmlParser != null) {
                boolean bFund = false;
                int eventType = xmlParser.getEventType();
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        for (int i = 0; i < xmlParser.getAttributeCount(); i++) {
                            String att = xmlParser.getAttributeName(i);
                            if (!"minSdkVersion".equals(att))
                                continue;
                            sMinSdkVersion = xmlParser.getAttributeValue(i);
                            bFund = true;
                            break;
                        }
                    }

                    if (bFund)
                        break;

                    eventType = xmlParser.nextToken();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (xmlParser != null) {
                xmlParser.close();
            }
            if (assetManager != null) {
                assetManager.close();
            }
        }

        return sMinSdkVersion;
    }

    public static void installApk(String localFileName) {
        File file = new File(localFileName);

        try {
            // The file gets mode 644 and its parent and grandparent directories get 755, so
            // another process such as the installer can read it through the file URI. An
            // IOException skips the remaining chmods, but the intent below is still sent.
            runCommand(new String[] { "chmod", "644", file.getAbsolutePath() });

            runCommand(new String[] { "chmod", "755", file.getParent() });

            runCommand(new String[] { "chmod", "755", new File(file.getParent()).getParent() });
        } catch (IOException e) {
            e.printStackTrace();
        }

        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.intent.action.VIEW");
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        try {
            ComponentContext.getContext().startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs the command without a shell, blocks until it exits and always destroys the process. An
     * interrupt ends the wait early and sets the thread's interrupt flag again so callers can
     * still see it.
     */
    private static void runCommand(String[] cmd) throws IOException {
        Process process = Runtime.getRuntime().exec(cmd);
        try {
            process.waitFor();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } finally {
            process.destroy();
        }
    }
}
