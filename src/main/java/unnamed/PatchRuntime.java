/*
 * Deletes the patch directory depth first: everything under it, then the directory itself. with
 * wraps the application context when there is one, so the instance does not hold on to an
 * Activity.
 */
package unnamed;

import android.content.Context;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;

/**
 * 补丁运行时：清除补丁目录。
 */
public class PatchRuntime {
    private final Context context;

    private PatchRuntime(Context context) {
        this.context = context;
    }

    public static PatchRuntime with(Context context) {
        return new PatchRuntime(context.getApplicationContext() != null ? context.getApplicationContext() : context);
    }

    public void cleanPatch() {
        LogDispatcher.info("PatchRuntime", "clean patch");
        delete(SharePatchFileUtil.getPatchDirectory(context));
    }

    private static void delete(File file) {
        // listFiles gives null for a plain file or an unreadable directory, which ends the
        // recursion. Children are deleted before their parent, so a directory is already empty
        // when its own turn comes.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        SharePatchFileUtil.safeDeleteFile(file);
    }
}
