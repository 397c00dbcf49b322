/*
 * Static helpers for sharing. Two of them report whether a given package is installed, and the
 * other two turn a bitmap into JPEG bytes.
 */
package com.tencent.gamebible.share.wxshare;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import unnamed.LogDispatcher;

/**
 * 工具类，公用的方法在这边
 *
 */
public class ShareAppUtil {

    /**
     * 判断QQ是否已安装
     * @param context
     * @return true 为已安装
     */
    public static boolean isQQInstalled(Context context) {
        // Returns false for a null context or package manager. PackageManager throws when the
        // package is absent; that exception is logged here and also yields false.
        boolean QQInstalled = false;
        if (null == context) {
            return QQInstalled;
        }

        PackageManager pm = context.getPackageManager();
        if (null == pm) {
            return QQInstalled;
        }

        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.tencent.mobileqq", 0);
            if (null != packageInfo) {
                QQInstalled = true;
            }
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("SDK_Sample.Util", e.getMessage(), e);
        }

        return QQInstalled;
    }

    /**
     * 判断微信是否安装
     * @param context
     * @return true 为已安装
     */
    public static boolean isWeChatInstalled(Context context) {
        // Same lookup as isQQInstalled, using the WeChat package name.
        boolean weChatInstalled = false;
        if (null == context) {
            return weChatInstalled;
        }

        PackageManager pm = context.getPackageManager();
        if (null == pm) {
            return weChatInstalled;
        }

        try {
            PackageInfo packageInfo = pm.getPackageInfo("com.tencent.mm", 0);
            if (null != packageInfo) {
                weChatInstalled = true;
            }
        } catch (Exception e) {
            LogDispatcher.errorWithThrowable("SDK_Sample.Util", e.getMessage(), e);
        }

        return weChatInstalled;
    }

    /**
     * Shortcut for the three-argument form with JPEG quality 80.
     */
    public static byte[] compressBitmap(Bitmap bitmap,boolean needRecycle) {
        return compressBitmap(bitmap,needRecycle,80);
    }

    /**
     *
     * @param bitmap
     * @param needRecycle
     * @param quality 图片质量
     * @return
     */
    public static byte[] compressBitmap(Bitmap bitmap,boolean needRecycle,int quality) {
        // The bitmap must be non-null; quality goes straight to Bitmap.compress, which accepts 0
        // to 100.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, output);
        byte[] result = output.toByteArray();
        // Recycling happens after the bytes are copied out, so the returned array stays valid, but
        // the caller must not draw the bitmap again when needRecycle is true.
        if (needRecycle) {
            bitmap.recycle();
        }

        try {
            output.close();
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

}
