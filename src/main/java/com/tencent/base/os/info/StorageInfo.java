/*
 * Reports whether external storage is currently mounted for reading and writing.
 */
package com.tencent.base.os.info;

import android.os.Environment;

public class StorageInfo {

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
