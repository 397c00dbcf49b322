// Stand-in for the Tinker hot-patch SDK's SharePatchFileUtil: the patch directory and file deletion.
package com.tencent.tinker.loader.shareutil;

import android.content.Context;

import java.io.File;

public class SharePatchFileUtil {

    public static File getPatchDirectory(Context context) {
        return new File(context.getFilesDir(), "tinker");
    }

    public static boolean safeDeleteFile(File file) {
        return file == null || !file.exists() || file.delete();
    }
}
