// Part of the wxop statistics SDK stand-in: the device facts its stats carry. Stat indexes count up
// per process; no touch or clock checks are made (both report 0).
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;

import java.util.concurrent.atomic.AtomicInteger;

public class StatUtil {
    private static final AtomicInteger nextIndex = new AtomicInteger();

    public static boolean isValidString(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static String getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static int getNextIndex(Context context) {
        return nextIndex.incrementAndGet();
    }

    public static int getTouchState(Context context) {
        return 0;
    }

    public static int getDeviceTimeStatus(Context context, boolean refresh) {
        return 0;
    }

    public static String getOperator(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return tm == null ? null : tm.getNetworkOperator();
    }

    public static boolean isNotificationEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
