package unnamed;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.tencent.component.ComponentContext;

import java.util.ArrayList;

/**
 * The identities (package names) of the apps the user installed, system apps left out. The guide
 * page sends them so the server can recommend tags for the games already on the device.
 */
public class AppIdentityUtils {

    public static ArrayList<String> getAppIdentities() {
        ArrayList<String> identities = new ArrayList<String>();
        for (PackageInfo info : ComponentContext.getContext().getPackageManager().getInstalledPackages(0)) {
            if (info.applicationInfo != null && (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            identities.add(info.packageName);
        }
        return identities;
    }
}
