/*
 * Copies a patch file into the patch directory as patch.apk and returns whether the copy finished.
 */
package unnamed;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 升级补丁：把补丁文件放进补丁目录。
 */
public class AppUpgradePatch {

    public boolean tryPatch(Context context, String path) {
        File dir = SharePatchFileUtil.getPatchDirectory(context);
        // An existing directory is used as it is; otherwise it must be created, or the patch is
        // refused.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return false;
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(path);
            // Any existing patch.apk is overwritten.
            out = new FileOutputStream(new File(dir, "patch.apk"));
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return true;
        } catch (Exception e) {
            // Any exception, such as a missing source file, is logged and reported as false.
            LogDispatcher.errorWithThrowable("AppUpgradePatch", e.getMessage(), e);
            return false;
        } finally {
            // Closing runs in finally after the result is chosen; an error while closing is
            // ignored and does not change that result.
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }
}
