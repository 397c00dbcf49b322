package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * 补丁合成服务的启停
 */
public class PatchServiceHelper {

    /**
     * The install runs in this process (PatchInstaller), so this stops the service that received
     * its result.
     */
    public static void stopPatchService(Context context) {
        Class<?> service = PatchInstaller.getResultService();
        if (service != null) {
            context.stopService(new Intent(context, service));
        }
    }
}
