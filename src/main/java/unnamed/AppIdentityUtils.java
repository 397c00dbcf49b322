package unnamed;

import android.content.pm.PackageInfo;

import com.tencent.component.ComponentContext;

import java.util.ArrayList;
import java.util.List;

/**
 * The apps installed on the device, by package name, which the guide sends so the server can
 * recommend the games the user already plays.
 */
public class AppIdentityUtils {

    public static ArrayList<String> getAppIdentities() {
        ArrayList<String> identities = new ArrayList<String>();
        List<PackageInfo> packages = ComponentContext.getContext().getPackageManager().getInstalledPackages(0);
        if (packages != null) {
            for (PackageInfo info : packages) {
                identities.add(info.packageName);
            }
        }
        return identities;
    }
}
