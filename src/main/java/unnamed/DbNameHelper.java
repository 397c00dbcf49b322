package unnamed;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/**
 * Where a database kept on external storage lives.
 */
public class DbNameHelper {

    /**
     * The file path of the database, e.g. &lt;external storage&gt;/gamebible/databases/name_suffix.db.
     */
    public static String getFullName(String name, String suffix) {
        String fileName = TextUtils.isEmpty(suffix) ? name : name + "_" + suffix;
        File dir = new File(Environment.getExternalStorageDirectory(), "gamebible/databases");
        dir.mkdirs();
        return new File(dir, fileName + ".db").getAbsolutePath();
    }
}
