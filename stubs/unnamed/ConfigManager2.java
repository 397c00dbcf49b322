// Stand-in for the iResearch DAU statistics SDK's manager: a DAU report goes to the log only, and
// the listener hears of it before and after.
package unnamed;

import android.content.Context;
import android.util.Log;

public class ConfigManager2 {
    private static final ConfigManager2 instance = new ConfigManager2();

    public static ConfigManager2 getInstance() {
        return instance;
    }

    public void report(Context context, ReportListener listener) {
        listener.preReport();
        Log.d("ConfigManager2", "DAU report " + context.getPackageName());
        listener.reportSuccess();
    }
}
