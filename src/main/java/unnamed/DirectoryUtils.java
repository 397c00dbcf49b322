package unnamed;

import android.content.Context;

import java.io.File;

/**
 * 应用私有目录
 */
public class DirectoryUtils {

    /**
     * The named directory under the app's files dir, created when missing; null when it cannot be
     * made.
     */
    public static String getDirectory(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir.getAbsolutePath();
    }
}
